/*
 * Shows the account-deletion page and, on confirmation, calls the unregister use case through the
 * shared middle repository. onInit sets the title, reports a page event, makes the text scrollable
 * and routes the back and confirm buttons to onViewClick. On success the global user is logged out
 * and a toast is shown, then after one second the app's tasks are finished and its process killed.
 * On failure, handleError maps the exception type to a toast or, for a client 401, hands off to
 * the hosting activity.
 */
package com.norritro.hhyb.business.profile

import android.app.ActivityManager
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.version.UnregisterUseCase
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.exceptions.ServerException
import com.dreamlin.extension.toast
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R
import com.norritro.hhyb.common.extension.launchDelayed
import com.norritro.hhyb.common.repository.MiddleRepository
import com.norritro.hhyb.databinding.FragmentUnregisteredBinding
import com.norritro.hhyb.global.GlobalInstance
import analytics.AnalyticsReporter
import decoder.StringDecoder

/**
 * Account deletion page Fragment
 * Displays account deletion instructions and a confirm button
 */
class UnregisteredFragment @JvmOverloads constructor(qqGroup: String? = null) : BaseFragment<FragmentUnregisteredBinding>() {

    /**
     * Built lazily, so the repository is only fetched once the confirm button is first pressed.
     */
    private val unregisterCase by lazy { UnregisterUseCase(MiddleRepository.Share.getRepository()) }

    override fun getLayoutId(): Int = R.layout.fragment_unregistered

    override fun onInit() {
        binding.titleLayout.titleText.text = getString(R.string.unregister)
        
        // Report the page event
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Lets the instructions text scroll inside its own view.
        binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()

        // Bind click events
        binding.titleLayout.backButton.setOnClickListener(this)
        // Both listeners point at this fragment, whose onViewClick dispatches by view id.
        binding.confirmButton.setOnClickListener(this)
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)

        when (view.id) {
            // Back button or close button
            R.id.backButton, R.id.iv_close -> {
                close()
            }
            // Confirm button
            R.id.confirmButton -> {
                // The request runs in lifecycleScope, which ties it to this fragment's lifecycle,
                // and its result is folded into an error branch and a success branch.
                unregisterCase(Unit, lifecycleScope) { result ->
                    result.fold(
                        { this.handleError(it) },
                        {
                            // Clear the local user, then exit the app after a short delay
                            GlobalInstance.logout()
                            toast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // Exit is scheduled 1000 ms later on lifecycleScope rather than run
                            // immediately after the toast.
                            lifecycleScope.launchDelayed(1000L) { exitFromFragment() }
                        }
                    )
                }
            }
        }
    }

    /**
     * Error handling
     */
    private fun handleError(error: Exception) {
        // NetworkException and ServerException both show their own message directly.
        when (error) {
            is NetworkException -> {
                Toast.show(error.message)
            }

            is ServerException -> {
                Toast.show(error.message)
            }

            is ClientException -> {
                // A 401 client error is treated as an expired token instead of showing a toast,
                // while other client codes show their message.
                if (error.code == 401) {
                    onTokenExpired()
                } else {
                    Toast.show(error.message)
                }
            }

            else -> {
                // Any other exception type shows a fixed decoded message instead of the
                // exception's own text.
                val errorMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                Toast.show(errorMsg)
            }
        }
    }

    /**
     * Shuts the app down in order: it finishes and removes every app task, asks the system to kill
     * this package's background processes, then kills the current process, after which nothing
     * further runs.
     */
    private fun exitFromFragment() {
        val activityManager = this.context?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
        
        // Finish all tasks of this app
        activityManager.appTasks.forEach { task ->
            task.finishAndRemoveTask()
        }
        
        // Force clear background processes
        activityManager.killBackgroundProcesses(this.context?.packageName)
        
        // Kill the own process
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * The safe cast means a host that is not a NoBindActivity silently ignores the expired token.
     */
    private fun onTokenExpired() {
        // Token expired: let the hosting activity handle it
        (requireActivity() as? NoBindActivity)?.handleTokenExpired()
    }
}
