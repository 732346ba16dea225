// Stand-in for the maker's base library (com.dreamlin): an activity whose content is one fragment container.
package com.dreamlin.base.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R

open class NoBindActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }

    /** Sets the content view; here a FrameLayout that holds the fragments. */
    protected open fun initContentView() {
        setContentView(FrameLayout(this).apply { id = R.id.dreamlin_fragment_container })
    }

    /** The view the fragments are added to. */
    open fun getContainerId(): Int = R.id.dreamlin_fragment_container

    fun navigateFragment(name: String, factory: () -> Fragment) {
        navigateFragment(name, factory, null)
    }

    /** Adds the fragment [factory] makes on top of the container, tagged [name], with [args] added to its arguments. */
    fun navigateFragment(name: String, factory: () -> Fragment, args: Bundle?, addToBackStack: Boolean = true) {
        val fragment = factory()
        if (args != null) {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(args) }
        }
        val transaction = supportFragmentManager.beginTransaction().add(getContainerId(), fragment, name)
        if (addToBackStack) transaction.addToBackStack(name)
        transaction.commitAllowingStateLoss()
    }

    /** The top fragment in the container. */
    fun getCurrentFragment(): Fragment? = supportFragmentManager.findFragmentById(getContainerId())

    /** A failure shown to the user: 401 means the login expired, anything else is shown as a toast. */
    open fun handleFailure(e: Exception) {
        if (e is ClientException && e.code == 401) {
            handleTokenExpired()
        } else {
            Toast.show(e.message)
        }
    }

    /** Called when the server answers 401; subclasses send the user to log in again. */
    open fun handleTokenExpired() {
    }
}
