// Stand-in for the maker's base library (com.dreamlin): guards against double taps.
package com.dreamlin.common

import android.os.SystemClock

object ClickUtils {
    private const val MIN_INTERVAL_MILLIS = 500L
    private var lastClick = 0L

    /** True when called again within 500 ms of the last accepted click. */
    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < MIN_INTERVAL_MILLIS) return true
        lastClick = now
        return false
    }
}
