/*
 * Mutable holder for device identifiers, each defaulting to an empty string.
 */
package com.norritro.hhyb.entity

data class HardwareInfo(
    var deviceId: String = "",
    var oaid: String = "",
    var androidId: String = "",
    var mac: String = ""
)
