/*
 * Gates Log.d output on a shared logLevel that resolveLevel sets. init leaves it at 5, so
 * logTagged stays silent until resolveLevel(true) lowers it to 1, which passes the Log.VERBOSE
 * check.
 */
package com.norritro.hhyb.common.utils

import android.util.Log
import decoder.StringDecoder

object LogM {
    @JvmField
    var logLevel = 5
    init {
        logLevel = resolveLevel(false)
    }

    fun resolveLevel(isAdLog: Boolean): Int {
        return (if (isAdLog) 1 else 5).also { logLevel = it }
    }

    fun log(vararg args: Any) {
        logTagged(StringDecoder.decode(byteArrayOf(), byteArrayOf()), *args)
    }

    fun logTagged(tag: String, vararg args: Any) {
        if (logLevel <= Log.VERBOSE) Log.d(tag, formatArgs(*args))
    }

    // 每个参数都映射为同一个固定文本
    fun formatArgs(vararg args: Any): String = when (args.size) {
        // A single argument logs its own toString; sizes 2 to 99 fall through to the next branch.
        1 -> args[0].toString()
        in 1..99 -> args.joinToString { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        else -> ""
    }
}
