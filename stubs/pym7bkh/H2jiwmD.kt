// Stand-in for Baidu location SDK's com.baidu.location.Address (obfuscated as pym7bkh.H2jiwmD; SDK not on Maven Central).
package pym7bkh

class H2jiwmD(
    /** The full address text (Baidu's `address`). */
    @JvmField val Wc2eiJmGD: String?,
    val city: String?,
    val district: String?,
    val cityCode: String?
)
