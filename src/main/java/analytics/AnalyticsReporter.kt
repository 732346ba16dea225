/*
 * Turns app events into analytics records: each public method asks EventTracker.factory for a
 * builder named by a decoded event string, adds decoded-key properties in a fixed order, and sends
 * it with trackInternal. Two methods also start the SensorsData SDK with logging off before
 * building their event. A permission reporter checks each listed permission through XXPermissions
 * and hands the result to PermissionSink. The object holds no state of its own.
 */
package analytics

import android.content.Context
import android.util.Log
import com.coohua.adsdkgroup.mid.req.QuanxianTypeEnums
import com.hjq.permissions.XXPermissions
import com.norritro.hhyb.application.App
import com.norritro.hhyb.config.ProConfigs
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import decoder.StringDecoder
import analytics.PermissionSink

object AnalyticsReporter {

    /**
     * Records the flag as an object property, plus a second property whose key and value are both
     * fixed decoded strings.
     */
    fun trackFlag(flag: Boolean) {
        val b = EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        b.putObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
        b.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        b.trackInternal()
    }

    /**
     * Adds the two values under separate keys, d1 first, then d2.
     */
    fun trackPair(d1: String?, d2: String?) {
        val b = EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), d1)
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), d2)
        b.trackInternal()
    }

    fun trackValue(value: String?) {
        val b = EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        b.trackInternal()
    }

    /**
     * Builds an event the same way as trackPair, with its own decoded event name and keys.
     */
    fun trackPairCopy(d1: String?, d2: String?) {
        val b = EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), d1)
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), d2)
        b.trackInternal()
    }

    fun trackInitialized(url: String?) {
        // The test-environment flag picks which decoded server address the SDK is started with.
        val serverUrl = if (ProConfigs.isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val options = SAConfigOptions(serverUrl)
        // SDK logging is switched off before startWithConfigOptions so the options take effect at
        // start.
        options.enableLog(false)
        // The SDK start comes before the event below is built, on every call of this method.
        SensorsDataAPI.startWithConfigOptions(App.instance, options)

        val b = EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
        b.trackInternal()
    }

    /**
     * Adds two fixed string properties, then i1 and i2 as ints, then the caller's extra text.
     */
    fun trackIntPairWithText(i1: Int, i2: Int, extra: String) {
        val b = EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        b.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        b.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i1)
        b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i2)
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
        b.trackInternal()
    }

    fun trackTriple(v1: String?, v2: String?, v3: String?) {
        val b = EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), v1)
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), v2)
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), v3)
        b.trackInternal()
    }

    /**
     * Writes a debug log line, then starts the SDK with a fixed decoded address, regardless of the
     * test-environment flag.
     */
    fun trackWithLog(d1: String?, d2: String?, d3: String?) {
        Log.d(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val options = SAConfigOptions(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        options.enableLog(false)
        SensorsDataAPI.startWithConfigOptions(App.instance, options)

        val b = EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Joins d1 and d2 around a decoded separator into one property. Kotlin's nullable string
        // concatenation turns a null d1 or d2 into the text "null", so d1 = "a" with d2 = null
        // gives "a", then the separator, then "null".
        b.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            d1 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + d2
        )
        b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), d3)
        b.trackInternal()
    }

    /**
     * Stores the three longs under three keys, in the order first, second, third.
     */
    fun trackLongs(first: Long, second: Long, third: Long) {
        val b = EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        b.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), first)
        b.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), second)
        b.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), third)
        b.trackInternal()
    }

    /**
     * For each pair in the list, takes the permission string and its type, checks whether it is
     * granted, and reports one result per pair.
     */
    fun reportPermissionStates(context: Context) {
        val pairs = listOf<Pair<String, QuanxianTypeEnums>>()
        for ((sensitive, type) in pairs) {
            // The granted flag comes from XXPermissions for this context; the sink gets the type,
            // the flag and a fixed decoded label.
            val granted = XXPermissions.isGranted(context, sensitive)
            PermissionSink.report(type, granted, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
