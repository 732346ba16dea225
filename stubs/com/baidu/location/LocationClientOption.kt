// Stand-in for Baidu location SDK's com.baidu.location.LocationClientOption.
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

    fun setIsNeedAddress(need: Boolean) { isNeedAddress = need }

    fun setCoorType(type: String) { coorType = type }

    /** 0 = one fix; 1000 ms or more = a fix every span */
    fun setScanSpan(span: Int) { scanSpan = span }

    fun setOpenGps(open: Boolean) { openGps = open }

    fun setLocationNotify(notify: Boolean) { locationNotify = notify }

    fun setIgnoreKillProcess(ignore: Boolean) { ignoreKillProcess = ignore }

    fun SetIgnoreCacheException(ignore: Boolean) { ignoreCacheException = ignore }

    fun setWifiCacheTimeOut(timeOut: Int) { wifiCacheTimeOut = timeOut }

    fun setEnableSimulateGps(enable: Boolean) { enableSimulateGps = enable }
}
