/*
 * Reports the current user and device details to the SensorsData SDK through one process-wide
 * instance. Each track call first logs the user in when an id is given. It then sends the passed
 * values as profile properties, so later calls overwrite earlier ones.
 */
package tracking

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Reports who the device's user is: logs the user in to SensorsData and sets the device description
 * as the user's profile.
 */
class AnalyticsTracker private constructor() {

    /** The user the analytics events are attributed to; null until [track] names one. */
    var userId: String? = null
        private set

    fun track(
        userId: String?, channel: String?, token: String?, source: String?, osVersion: String?,
        appNumber: Int, androidId: String?, model: String?, brand: String?, serial: String?,
        extra: String?, context: Context
    ) {
        val sensors = SensorsDataAPI.sharedInstance(context)
        // A null or empty id leaves the previous userId and login in place, while the profile
        // below is still sent.
        if (!userId.isNullOrEmpty()) {
            this.userId = userId
            sensors.login(userId)
        }
        // JSONObject.put removes a key whose value is null, so absent fields are simply left out
        // of the profile.
        val profile = JSONObject()
            .put("channel", channel)
            .put("token", token)
            .put("source", source)
            .put("os_version", osVersion)
            .put("app_number", appNumber)
            .put("android_id", androidId)
            .put("model", model)
            .put("brand", brand)
            .put("serial", serial)
            .put("extra", extra)
        sensors.profileSet(profile)
    }

    companion object {
        /**
         * Created once when the companion is first loaded; getInstance always returns this same
         * object.
         */
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }
}
