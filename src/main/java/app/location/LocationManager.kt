/*
 * Gets a device location through the Baidu LocationClient and hands the result to registered
 * filters. startLocation replaces any running client, attaches the shared listener and applies the
 * options. Each callback either stores the coordinates and address and stops the client, or treats
 * the fix as failed. After every callback, each pending filter receives the current values and is
 * removed once it returns true.
 */
package app.location

import decoder.StringDecoder
import app.util.ValueChecker
import com.baidu.location.Address
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.norritro.hhyb.application.App

object LocationManager {

    /**
     * Null when no request is running; stopLocation clears it and startLocation replaces it.
     */
    private var client: LocationClient? = null
    /**
     * Filters waiting for a result; a filter stays here until its matches call returns true.
     */
    private var filters: MutableList<LocationFilter> = ArrayList()

    /**
     * Text of the last received address; it stays unchanged when a fix carries no address text.
     */
    @JvmField
    var address: String = ""
    val locationListener = LocationListener()
    var lastLocation: Address? = null
    /**
     * Coordinates of the last good fix, 0.0 until one arrives; failed callbacks leave them as they
     * were.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Acts only on the current client, so it must run after client is assigned, as startLocation
     * does; with no client it does nothing.
     */
    fun configureClient() {
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        option.setIsNeedAddress(true)
        option.setCoorType(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        option.setScanSpan(0)
        option.setOpenGps(true)
        option.setLocationNotify(true)
        option.setIgnoreKillProcess(false)
        option.SetIgnoreCacheException(true)
        // Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
        option.setWifiCacheTimeOut(5 * 60 * 1000)
        option.setEnableSimulateGps(false)
        client?.setLocOption(option)
    }

    class LocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            val newLatitude = location.getLatitude()
            val newLongitude = location.getLongitude()
            val locType = location.getLocType()
            // A latitude equal to Double.MIN_VALUE marks a failed fix; stored values are not
            // touched and the client keeps running.
            if (newLatitude == Double.MIN_VALUE) {
                setBusy(true)
                ValueChecker.checkValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + locType)
            } else {
                latitude = newLatitude
                longitude = newLongitude
                lastLocation = location.getAddress()
                lastLocation?.address?.let { address = it }
                setBusy(false)
                // A good fix ends the request, so a later location needs another startLocation
                // call.
                stopLocation()
            }
            // Walking indices from last to first lets a filter be removed without shifting the
            // ones not yet visited.
            val loop = filters.indices.reversed()
            for (index in loop) {
                filters[index].apply {
                    // failed is true for location type 62 or when both stored coordinates are 0.0,
                    // as after a failure before any good fix; on other failures filters get the
                    // previous fix.
                    if (matches(latitude, longitude, address, locType == 62 || (latitude == 0.0 && longitude == 0.0))) {
                        filters.remove(this)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun setBusy(busy: Boolean) {

    }

    /**
     * Stops any running client first so only one holds the listener; exceptions are printed and
     * swallowed, and the manager is returned for chaining.
     */
    fun startLocation(): LocationManager {
        try {
            stopLocation()
            client = LocationClient(App.instance)
            client?.registerLocationListener(locationListener)
            configureClient()
            client?.start()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return this
    }

    fun stopLocation() {
        if (client != null) {
            client?.stop()
            client = null
        }
    }

    /**
     * Null and equal duplicates are ignored, so remove in the listener drops the single stored
     * instance.
     */
    fun addFilter(filter: LocationFilter?) {
        if (filter != null && !filters.contains(filter)) {
            filters.add(filter)
        }
    }

    fun clearFilters() {
        try {
            filters.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun readLatitude(): Double {
        return latitude
    }

    fun readLongitude(): Double {
        return longitude
    }

    interface LocationFilter {
        fun matches(pLatitude: Double, pLongitude: Double, pAddress: String?, failed: Boolean): Boolean
    }

}
