// Stand-in for the maker's base library (com.dreamlin): a ViewModel that hands errors and messages to its screen.
package com.dreamlin.base.vm

import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dreamlin.base.ui.BaseApplication

open class BaseViewModel : ViewModel() {

    private val errors = MutableLiveData<Exception>()
    private val messages = MutableLiveData<String>()

    /** Failures for the screen to show (VMActivity / VMFragment pass them to handleFailure). */
    val errorLiveData: LiveData<Exception> get() = errors

    /** Messages for the screen to show as a toast. */
    val messageLiveData: LiveData<String> get() = messages

    fun handleError(e: Exception) {
        errors.emit(e)
    }

    fun showMessage(message: String) {
        messages.emit(message)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        BaseApplication.instance.getString(resId, *formatArgs)

    private fun <T> MutableLiveData<T>.emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
