/*
 * Mutable disciple record whose tribute value is scaled down when read.
 */
package com.norritro.hhyb.entity

class SecondFriend {
    var createTime: Long = 0
    var discipleId = 0
    var discipleImg: String? = null
    var discipleName: String? = null
    var grandMasterId = 0
    var status = 0
    /**
     * Reading divides the stored value by 10000, so a stored 25000 returns 2.5.
     */
    var tributeValue = 0f
        get() = field / 10000
}
