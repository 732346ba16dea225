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
        // NotificationBuilder.create asks getSystemService for a hidden name (""), gets null and casts it
        assertThrows(NullPointerException::class.java) { NotificationHelper.show(context, "ongoing", 7) }
        val manager = context.getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
