package app.location

import decoder.StringDecoder
import app.util.ValueChecker
import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption
import com.norritro.hhyb.application.App
import pym7bkh.H2jiwmD
import pym7bkh.HFFCordj_2
import pym7bkh.a2AK2_2

object LocationManager {

    private var client: HFFCordj_2? = null
    private var filters: MutableList<LocationFilter> = ArrayList()

    @JvmField
    var address: String = ""
    val locationListener = LocationListener()
    var lastLocation: H2jiwmD? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    fun configureClient() {
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        option.zAgcwc8W(true)
        option.Wc2eiJmGD(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        option.r5ye90U7W(0)
        option.uj83yzQ7(true)
        option.PNxmH7(true)
        option.WI8ogeX(false)
        option.Bsnvof24WO(true)
        option.tRZJlep(5 * 60 * 1000)
        option.Dq5Pt5q(false)
        client?.UFU5YN(option)
    }

    class LocationListener : a2AK2_2() {
        override fun a2AK2(location: BDLocation) {
            val newLatitude = location.B358I()
            val newLongitude = location.nsbybzf9lp()
            val locType = location.HFFCordj()
            if (newLatitude == Double.MIN_VALUE) {
                setBusy(true)
                ValueChecker.checkValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + locType)
            } else {
                latitude = newLatitude
                longitude = newLongitude
                lastLocation = location.H2jiwmD()
                lastLocation?.Wc2eiJmGD?.let { address = it }
                setBusy(false)
                stopLocation()
            }
            val loop = filters.indices.reversed()
            for (index in loop) {
                filters[index].apply {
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

    fun startLocation(): LocationManager {
        try {
            stopLocation()
            client = HFFCordj_2(App.instance)
            client?.DkU9aK(locationListener)
            configureClient()
            client?.SYlWZaISHO()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return this
    }

    fun stopLocation() {
        if (client != null) {
            client?.nyVTfPlo9()
            client = null
        }
    }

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
