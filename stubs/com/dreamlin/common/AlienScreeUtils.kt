// Stand-in for the maker's base library (com.dreamlin): screen and status-bar measures.
package com.dreamlin.common

import android.app.Activity
import android.content.Context

object AlienScreeUtils {
    /** The status bar's height in px (0 when the system does not say). */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The activity window's height in px, or the display's before it is laid out. */
    @JvmStatic
    fun getActivityHeight(activity: Activity): Int {
        val height = activity.window?.decorView?.height ?: 0
        return if (height > 0) height else getContextHeight(activity)
    }

    /** The display height in px. */
    @JvmStatic
    fun getContextHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
