/*
 * Helpers the screen tests share. server() starts the backend with one signed-in account, host()
 * builds the game activity and open() shows a fragment in it. idle, advance and await drive the
 * main looper. Waiting polls, because server answers arrive on other threads.
 */
package com.norritro.hhyb.business

import android.os.Looper
import androidx.fragment.app.Fragment
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

/** Shared steps of the screen tests: the backend with a signed-in account, the game host, waiting for answers. */
object ScreenTestSupport {

    fun server(balance: Int = 0): Pair<BackendServer, BackendServer.Account> {
        val server = BackendServer.start()
        // Account 1 with device id device-1 and token tk-1; its balance defaults to 0.
        val me = BackendServer.Account(1, "device-1", "tk-1").apply { this.balance = balance }
        server.users.add(me)
        // Setting the account as the session makes it the signed-in user the backend answers for.
        server.session = me
        return server to me
    }

    fun host(): AppActivity = Robolectric.buildActivity(AppActivity::class.java).setup().get()

    /** Opens a screen the way the app does: over the host's container, tagged by class name. */
    fun <F : Fragment> open(host: AppActivity, fragment: F): F {
        // The class name serves as the tag, and the factory returns the already built instance, so
        // the caller keeps a handle to it.
        host.navigateFragment(fragment.javaClass.name, { fragment })
        // Runs the pending fragment transaction so the returned fragment is attached with its
        // view.
        idle()
        return fragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Moves the looper clock forward, running delayed posts that fall due within millis.
     */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [condition] holds (answers come from the server on IO threads). */
    fun await(what: String = "condition", timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            // 10 ms of real time between rounds lets IO threads post their results.
            Thread.sleep(10)
        }
        // A last idle and check after the deadline, which fails with the what label if the
        // condition still does not hold.
        idle()
        assertTrue("timed out waiting for $what", condition())
    }

    /**
     * The most recently added fragment, or null when none is attached.
     */
    fun top(host: AppActivity): Fragment? = host.supportFragmentManager.fragments.lastOrNull()
}
