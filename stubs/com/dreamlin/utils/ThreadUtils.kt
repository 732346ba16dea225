// Stand-in for the maker's base library (com.dreamlin): the main thread, posting to it, and a background executor.
package com.dreamlin.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val background: ExecutorService by lazy {
        Executors.newCachedThreadPool { runnable -> Thread(runnable, "dreamlin-background").apply { isDaemon = true } }
    }

    @JvmStatic
    val mainThread: Thread
        get() = Looper.getMainLooper().thread

    /** Runs [block] now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    @JvmStatic
    fun runInBackground(task: Executable) {
        background.execute { task.execute() }
    }
}
