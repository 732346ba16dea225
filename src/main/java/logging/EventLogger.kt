/*
 * Each call makes a new tracker from EventTracker.factory for the name and fires it immediately.
 */
package logging

import analytics.EventTracker
import android.content.Context

/** Logs a named event with no properties through the app's analytics. */
object EventLogger {
    @JvmStatic
    fun log(context: Context, event: String) {
        EventTracker.factory.create(event).trackInternal()
    }
}
