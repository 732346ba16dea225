// Stand-in for the maker's base library (com.dreamlin): a fragment page with a data-bound layout, shown over its
// host activity's container and closed by removing it.
package com.dreamlin.base.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<B : ViewDataBinding> : Fragment(), View.OnClickListener {

    private var _binding: B? = null
    private var lazyInitDone = false
    private var closing = false
    private var windowFlagsSet = false
    private var savedStatusBarColor = 0
    private var savedSystemUiVisibility = 0

    val binding: B
        get() = checkNotNull(_binding) { "${javaClass.simpleName} has no view" }

    fun requireBinding(): B = binding

    abstract fun getLayoutId(): Int

    /** Called once the view exists. */
    open fun onInit() {}

    /** Called after [onInit]. */
    open fun initData() {}

    /** Called on the first resume of each view. */
    open fun onLazyInit() {}

    /** A hook a subclass may fill; the base calls it before [onInit]. */
    open fun onEmptyHook() {}

    /** Clicks on views that got this fragment as their listener. */
    open fun onViewClick(v: View) {}

    override fun onClick(v: View) {
        onViewClick(v)
    }

    /** Whether the back key may close this page. */
    open fun isCancelable(): Boolean = true

    /** The page hides the status bar while shown. */
    open fun isFullScreen(): Boolean = false

    /** The page draws under a transparent status bar. */
    open fun isImmersive(): Boolean = false

    /** The page has its own title bar. */
    open fun hasToolbar(): Boolean = true

    /** Back key: true when the page consumed it. */
    open fun onBackPressed(): Boolean = !isCancelable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b: B = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
            ?: throw IllegalStateException("no binding for layout ${getLayoutId()} of ${javaClass.simpleName}")
        _binding = b
        // a page over other pages takes the touches meant for it
        b.root.isClickable = true
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(viewLifecycleOwner)
        applyWindowMode()
        onEmptyHook()
        onInit()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyInitDone) {
            lazyInitDone = true
            onLazyInit()
        }
    }

    override fun onDestroyView() {
        restoreWindowMode()
        lazyInitDone = false
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    private fun applyWindowMode() {
        val window = activity?.window ?: return
        if (!isFullScreen() && !isImmersive()) return
        windowFlagsSet = true
        savedStatusBarColor = window.statusBarColor
        savedSystemUiVisibility = window.decorView.systemUiVisibility
        if (isFullScreen()) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (isImmersive()) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = savedSystemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    @Suppress("DEPRECATION")
    private fun restoreWindowMode() {
        if (!windowFlagsSet) return
        windowFlagsSet = false
        val window = activity?.window ?: return
        if (isFullScreen()) window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (isImmersive()) {
            window.statusBarColor = savedStatusBarColor
            window.decorView.systemUiVisibility = savedSystemUiVisibility
        }
    }

    fun startFragment(name: String, factory: () -> Fragment) {
        startFragment(name, factory, null)
    }

    /** Opens the fragment [factory] makes over this page, tagged [name], with [args] added to its arguments. */
    fun startFragment(name: String, factory: () -> Fragment, args: Bundle? = null, addToBackStack: Boolean = true) {
        val host = activity as? NoBindActivity
        if (host != null) {
            host.navigateFragment(name, factory, args, addToBackStack)
            return
        }
        if (!isAdded) return
        val fragment = factory()
        if (args != null) {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(args) }
        }
        val transaction = parentFragmentManager.beginTransaction().add(id, fragment, name)
        if (addToBackStack) transaction.addToBackStack(name)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Closes this page and nothing else: once the transactions queued before it have run, pops its back-stack entry
     * when that is on top, else removes just this page. A page already closing ignores further calls.
     */
    fun close() {
        if (!isAdded || closing) return
        closing = true
        Handler(Looper.getMainLooper()).post {
            if (!isAdded) return@post
            val fm = parentFragmentManager
            fm.executePendingTransactions()
            val onTop = fm.backStackEntryCount > 0 && fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name == tag &&
                fm.findFragmentByTag(tag) === this && !fm.isStateSaved
            if (onTop) fm.popBackStack() else fm.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
