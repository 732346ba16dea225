// Stand-in for Baidu location SDK's BDAbstractLocationListener (obfuscated as pym7bkh.a2AK2_2).
package pym7bkh

import com.baidu.location.BDLocation

abstract class a2AK2_2 {
    /** onReceiveLocation: one fix, or a failed one (latitude Double.MIN_VALUE, locType 62/167). */
    abstract fun a2AK2(location: BDLocation)
}
