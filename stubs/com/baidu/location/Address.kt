// Stand-in for Baidu location SDK's com.baidu.location.Address (SDK not on Maven Central).
package com.baidu.location

class Address(
    /** The full address text. */
    @JvmField val address: String?,
    val city: String?,
    val district: String?,
    val cityCode: String?
)
