/*
 * Tests ForegroundTracker registered as activity lifecycle callbacks. It reports foreground when
 * the first activity starts. It reports background only once every started activity has stopped,
 * and foreground again on the next start. Stopping a TTDelegateActivity must neither end the
 * session nor let the next start open a new one.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.ss.android.downloadlib.activity.TTDelegateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForegroundTrackerTest {

    /**
     * Filled by the listener in call order, so list equality also checks the order of events.
     */
    private val events = mutableListOf<String>()
    private val tracker = ForegroundTracker(object : ForegroundTracker.ForegroundListener {
        override fun onForeground() { events.add("fg") }
        override fun onBackground() { events.add("bg") }
    })

    private fun register() =
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)

    @Test
    fun backgroundThenForegroundIsOneSession() {
        register()
        // Only create and start are run; no resume is needed for the foreground event.
        val activity = Robolectric.buildActivity(Activity::class.java).create().start()
        val second = Robolectric.buildActivity(Activity::class.java).create().start()
        // a second activity does not start another session
        assertEquals(listOf("fg"), events)
        // Both activities stop before one background event appears, and restarting the first
        // brings foreground back.
        second.stop()
        activity.stop()
        activity.start()
        assertEquals(listOf("fg", "bg", "fg"), events)
    }

    @Test
    fun delegateActivityStopNeitherEndsNorRestartsTheSession() {
        register()
        val delegate = Robolectric.buildActivity(TTDelegateActivity::class.java).create().start()
        delegate.stop()
        Robolectric.buildActivity(Activity::class.java).create().start()
        assertEquals(listOf("fg"), events)
    }
}
