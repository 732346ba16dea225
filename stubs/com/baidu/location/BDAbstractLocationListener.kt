// Stand-in for Baidu location SDK's com.baidu.location.BDAbstractLocationListener.
package com.baidu.location

abstract class BDAbstractLocationListener {
    /** One fix, or a failed one (latitude Double.MIN_VALUE, locType 62/167). */
    abstract fun onReceiveLocation(location: BDLocation)
}
