/*
 * Builder for one SensorsData event. Each put call returns the same tracker, so calls chain while
 * they collect properties into one JSONObject; trackInternal then sends the name with everything
 * put so far. Instances come only from Factory.create because the constructor is private, and the
 * factory field exposes Factory to Java as a static field.
 */
package analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 埋点事件构建器：收集属性，发送一个 SensorsData 事件
 */
class EventTracker private constructor(private val name: String) {

    private val properties = JSONObject()

    /**
     * A repeated key overwrites the earlier value, and a null value removes the key, as
     * JSONObject.put does.
     */
    fun putString(key: String, value: String?): EventTracker = apply { properties.put(key, value) }

    fun putInt(key: String, value: Int): EventTracker = apply { properties.put(key, value) }

    fun putLong(key: String, value: Long): EventTracker = apply { properties.put(key, value) }

    fun putObject(key: String, value: Any?): EventTracker = apply { properties.put(key, value) }

    fun trackInternal() {
        SensorsDataAPI.sharedInstance().track(name, properties)
    }

    object Factory {
        fun create(name: String): EventTracker = EventTracker(name)
    }

    companion object {
        @JvmField
        val factory = Factory
    }
}
