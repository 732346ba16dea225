/*
 * Wraps SensorsDataAPI's shared instance: start opens an event timer named after this object's
 * simple class name, and setUserId logs that id in as the current user.
 */
package analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/** One-string events of the login path and the analytics user id; events go through AnalyticsReporter. */
object Analytics {

    fun start() {
        SensorsDataAPI.sharedInstance().trackTimerStart(Analytics::class.java.simpleName)
    }

    fun trackEvent(event: String) = AnalyticsReporter.trackValue(event)

    fun setUserId(userId: String) = SensorsDataAPI.sharedInstance().login(userId)
}
