package com.norritro.hhyb

import android.os.Looper
import com.norritro.hhyb.application.App
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.BackendServer

/** Test helpers of the start-up area: the backend stand-in, the host's media info, waiting on the main looper. */
object StartTestKit {

    fun startServer(): BackendServer {
        val server = BackendServer.start()
        // the host's media info for the splash music (MediaPlayer.create(context, R.raw.bgm))
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${App.instance.packageName}/${R.raw.bgm}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        return server
    }

    /** Runs the main looper until [done] holds (network calls run on other threads), at most [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
