/*
 * Prepares the process for start-up tests and waits on asynchronous work. startServer must run
 * before anything that needs the process lifecycle or the backend. It first lifts the process
 * lifecycle out of INITIALIZED, then starts the server and registers the splash music. waitUntil
 * polls the main looper against real time.
 */
package com.norritro.hhyb

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.norritro.hhyb.application.App
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.BackendServer
import java.util.concurrent.TimeUnit

/** Test helpers of the start-up area: the backend stand-in, the host's media info, waiting on the main looper. */
object StartTestKit {

    /**
     * Plays the host's part at process start: the system creates the manifest's ProcessLifecycleOwnerInitializer
     * before Application.onCreate (Robolectric creates no providers), which moves the process lifecycle to CREATED
     * and so runs GlobalInstance.onInit. Then the backend stand-in is started.
     */
    fun startServer(): BackendServer {
        // Guarded so that a second call in the same process does not create the initializer again
        // once the lifecycle has moved on.
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.norritro.hhyb.lifecycle-process")
        }
        val server = BackendServer.start()
        // the host's media info for the splash music (MediaPlayer.create(context, R.raw.bgm))
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${App.instance.packageName}/${R.raw.bgm}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        return server
    }

    /** Runs the main looper, its clock going on with real time, until [done] holds (network calls run on other threads). */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        // Each round moves looper time 20 ms and then sleeps 20 ms of real time, so other threads
        // can post results. The 5000 ms default allows at most about 250 rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check after the deadline, so a result that arrived during the final sleep still
        // counts.
        return done()
    }
}
