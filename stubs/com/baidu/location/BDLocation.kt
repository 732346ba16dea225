// Stand-in for Baidu location SDK's com.baidu.location.BDLocation, with the obfuscated getters the app calls.
package com.baidu.location

import pym7bkh.H2jiwmD

class BDLocation(
    private val latitude: Double,
    private val longitude: Double,
    private val locType: Int,
    private val address: H2jiwmD?
) {
    /** getLatitude */
    fun B358I(): Double = latitude

    /** getLongitude */
    fun nsbybzf9lp(): Double = longitude

    /** getLocType: 61 GPS fix, 161 network fix, 62 no fix, 167 not allowed */
    fun HFFCordj(): Int = locType

    /** getAddress */
    fun H2jiwmD(): H2jiwmD? = address

    companion object {
        const val TYPE_GPS_LOCATION = 61
        const val TYPE_CRITERIA_EXCEPTION = 62
        const val TYPE_NETWORK_LOCATION = 161
        const val TYPE_SERVER_ERROR = 167

        fun failed(locType: Int): BDLocation = BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, locType, null)
    }
}
