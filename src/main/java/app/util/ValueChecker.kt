/*
 * Holds a decoded string constant used as checkPair's default second argument; both check
 * functions accept their arguments and do nothing.
 */
package app.util

import decoder.StringDecoder

object ValueChecker {

    @JvmField
    val defaultValue =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 解码常量字符串（结果未使用）
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 空实现：接收 [key1] 与 [key2]（默认 [defaultValue]），不做任何处理。
     */
    fun checkPair(
        key1: String,
        key2: String = defaultValue,

    ) {
    }

    /**
     * 空实现：接收 [key1]，不做任何处理。
     */
    fun checkValue(
        key1: String,

    ) {
    }
}
