/*
 * Checks that NotificationHelper.show, given a channel name and an id, throws
 * IllegalArgumentException in the app's current setup, and that nothing gets posted before the
 * throw.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    @Test
    fun hiddenServiceNameStopsTheNotification() {
        val context = RuntimeEnvironment.getApplication()
        // the RemoteViews are built for a hidden package name (""), which Android rejects
        // (NotificationBuilder.create would next cast getSystemService("") == null to NotificationManager)
        assertThrows(IllegalArgumentException::class.java) { NotificationHelper.show(context, "ongoing", 7) }
        // Reads posted notifications through Robolectric's shadow NotificationManager, which
        // records every notify call.
        val manager = context.getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
