// Stand-in for Baidu location SDK's com.baidu.location.BDLocation.
package com.baidu.location

class BDLocation(
    private val latitude: Double,
    private val longitude: Double,
    private val locType: Int,
    private val address: Address?
) {
    fun getLatitude(): Double = latitude

    fun getLongitude(): Double = longitude

    /** 61 GPS fix, 161 network fix, 62 no fix, 167 not allowed */
    fun getLocType(): Int = locType

    fun getAddress(): Address? = address

    /**
     * Baidu's BDLocation calls these TypeGpsLocation, TypeCriteriaException, TypeNetWorkLocation
     * and TypeServerError, but this stub renames them.
     */
    companion object {
        const val TYPE_GPS_LOCATION = 61
        const val TYPE_CRITERIA_EXCEPTION = 62
        const val TYPE_NETWORK_LOCATION = 161
        const val TYPE_SERVER_ERROR = 167

        fun failed(locType: Int): BDLocation = BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, locType, null)
    }
}
