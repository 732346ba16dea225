// Stand-in for Baidu location SDK's com.baidu.location.LocationClientOption, with the obfuscated setters the app calls.
package com.baidu.location

class LocationClientOption {

    enum class LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    var locationMode = LocationMode.Hight_Accuracy
        private set
    var isNeedAddress = false
        private set
    var coorType = "gcj02"
        private set
    var scanSpan = 0
        private set
    var openGps = false
        private set
    var locationNotify = false
        private set
    var ignoreKillProcess = true
        private set
    var ignoreCacheException = false
        private set
    var wifiCacheTimeOut = 0
        private set
    var enableSimulateGps = false
        private set

    fun setLocationMode(mode: LocationMode) { locationMode = mode }

    /** setIsNeedAddress */
    fun zAgcwc8W(need: Boolean) { isNeedAddress = need }

    /** setCoorType */
    fun Wc2eiJmGD(type: String) { coorType = type }

    /** setScanSpan: 0 = one fix; 1000 ms or more = a fix every span */
    fun r5ye90U7W(span: Int) { scanSpan = span }

    /** setOpenGps */
    fun uj83yzQ7(open: Boolean) { openGps = open }

    /** setLocationNotify */
    fun PNxmH7(notify: Boolean) { locationNotify = notify }

    /** setIgnoreKillProcess */
    fun WI8ogeX(ignore: Boolean) { ignoreKillProcess = ignore }

    /** SetIgnoreCacheException */
    fun Bsnvof24WO(ignore: Boolean) { ignoreCacheException = ignore }

    /** setWifiCacheTimeOut */
    fun tRZJlep(timeOut: Int) { wifiCacheTimeOut = timeOut }

    /** setEnableSimulateGps */
    fun Dq5Pt5q(enable: Boolean) { enableSimulateGps = enable }
}
