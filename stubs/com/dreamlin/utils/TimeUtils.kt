// Stand-in for the maker's base library (com.dreamlin): time formatting.
package com.dreamlin.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** [millis] formatted with [pattern]; null when the pattern is not valid. */
    @JvmStatic
    fun millis2String(millis: Long, pattern: String): String? = try {
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    } catch (e: IllegalArgumentException) {
        null
    }
}
