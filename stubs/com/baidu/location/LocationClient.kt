// Stand-in for Baidu location SDK's com.baidu.location.LocationClient:
// takes the fix from Android's LocationManager (newest last-known fix, else the next update of an enabled provider),
// the address from Android's Geocoder when the option asks for it, and reports it to the registered listeners
// on the main thread.
package com.baidu.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Handler
import android.os.Looper
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class LocationClient(context: Context) {

    private val context: Context = context.applicationContext ?: context
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<BDAbstractLocationListener>()
    private var option = LocationClientOption()
    private var started = false
    private var updates: LocationListener? = null
    private val locate = Runnable { locate() }

    private val system: android.location.LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager

    fun setLocOption(option: LocationClientOption) {
        this.option = option
    }

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        listeners.addIfAbsent(listener)
    }

    fun start() {
        if (started) return
        started = true
        handler.post(locate)
    }

    fun stop() {
        started = false
        handler.removeCallbacks(locate)
        updates?.let { system?.removeUpdates(it) }
        updates = null
    }

    fun isStarted(): Boolean = started

    private fun locate() {
        if (!started) return
        val manager = system ?: return report(BDLocation.failed(BDLocation.TYPE_CRITERIA_EXCEPTION))
        try {
            val best = manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (best != null) return report(toBDLocation(best))
            // The option's locationMode and openGps are not read here; the first enabled provider
            // is used.
            val provider = manager.getProviders(true).firstOrNull()
                ?: return report(BDLocation.failed(BDLocation.TYPE_CRITERIA_EXCEPTION))
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    manager.removeUpdates(this)
                    updates = null
                    if (started) report(toBDLocation(location))
                }
            }
            updates = listener
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        } catch (e: SecurityException) {
            report(BDLocation.failed(BDLocation.TYPE_SERVER_ERROR))
        }
    }

    private fun toBDLocation(location: Location): BDLocation {
        val type = if (location.provider == android.location.LocationManager.GPS_PROVIDER) {
            BDLocation.TYPE_GPS_LOCATION
        } else {
            BDLocation.TYPE_NETWORK_LOCATION
        }
        // The option's coorType is ignored here, so coordinates stay as Android reports them
        // (WGS-84). Baidu's client converts them to the coordinate type set on the option, such as
        // gcj02.
        return BDLocation(location.latitude, location.longitude, type, if (option.isNeedAddress) addressOf(location) else null)
    }

    @Suppress("DEPRECATION")
    private fun addressOf(location: Location): Address? = try {
        if (!Geocoder.isPresent()) null else {
            Geocoder(context, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.let {
                // Android's geocoder has no Baidu city code
                Address(if (it.maxAddressLineIndex >= 0) it.getAddressLine(0) else null, it.locality, it.subLocality, null)
            }
        }
    } catch (e: Exception) {
        null
    }

    private fun report(location: BDLocation) {
        for (listener in listeners) {
            listener.onReceiveLocation(location)
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(locate, option.scanSpan.toLong())
        }
    }
}
