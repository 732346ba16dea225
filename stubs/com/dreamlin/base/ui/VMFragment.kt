// Stand-in for the maker's base library (com.dreamlin): a BaseFragment with a ViewModel whose failures it shows.
package com.dreamlin.base.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.utils.Toast

abstract class VMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment<B>() {

    companion object {
        /** createViewModel scopes: the fragment itself, its parent fragment, its activity. */
        const val SCOPE_FRAGMENT = 0
        const val SCOPE_PARENT = 1
        const val SCOPE_ACTIVITY = 2
    }

    lateinit var viewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    /** Makes the ViewModel in the given scope ([SCOPE_FRAGMENT], [SCOPE_PARENT] or [SCOPE_ACTIVITY]). */
    open fun createViewModel(type: Int): VM {
        val provider = when (type) {
            SCOPE_ACTIVITY -> ViewModelProvider(requireActivity())
            SCOPE_PARENT -> parentFragment?.let { ViewModelProvider(it) } ?: ViewModelProvider(requireActivity())
            else -> ViewModelProvider(this)
        }
        return provider.get(getViewModelClass())
    }

    /** Called before [onInit], to hand the ViewModel to the binding. */
    open fun bindViewModel() {}

    open fun handleFailure(e: Exception) {
        val host = activity as? NoBindActivity
        if (host != null) host.handleFailure(e) else Toast.show(e.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel(SCOPE_FRAGMENT)
        // a ViewModel shared with a VMActivity already reports to that activity
        if ((activity as? VMActivity<*, *>)?.ownsViewModel(viewModel) != true) {
            viewModel.errorLiveData.observe(this) { handleFailure(it) }
            viewModel.messageLiveData.observe(this) { Toast.show(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel()
        super.onViewCreated(view, savedInstanceState)
    }
}
