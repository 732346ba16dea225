// Stand-in for the maker's base library (com.dreamlin): short toasts on the application context, from any thread.
package com.dreamlin.utils

import android.view.Gravity
import android.view.View
import com.dreamlin.base.ui.BaseApplication
import java.util.WeakHashMap

object Toast {
    private const val VIEW_SHOW_MILLIS = 2000L
    private val pendingHides = WeakHashMap<View, Runnable>()

    /** Shows [message]; null or blank shows nothing. */
    @JvmStatic
    infix fun show(message: String?) {
        if (message.isNullOrBlank()) return
        ThreadUtils.runOnUiThread {
            android.widget.Toast.makeText(BaseApplication.instance, message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /** Shows [message] in the middle of the screen. */
    @JvmStatic
    fun toastInCenter(message: String?) {
        if (message.isNullOrBlank()) return
        ThreadUtils.runOnUiThread {
            android.widget.Toast.makeText(BaseApplication.instance, message, android.widget.Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }
    }

    /** Shows [view] as a toast: a view already in a layout is made visible for a moment, a free one in a Toast. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun showView(view: View) {
        ThreadUtils.runOnUiThread {
            if (view.parent != null) {
                val hide = pendingHides.getOrPut(view) { Runnable { view.visibility = View.GONE } }
                view.removeCallbacks(hide)
                view.visibility = View.VISIBLE
                view.postDelayed(hide, VIEW_SHOW_MILLIS)
            } else {
                android.widget.Toast(BaseApplication.instance).apply {
                    this.view = view
                    duration = android.widget.Toast.LENGTH_SHORT
                }.show()
            }
        }
    }
}
