/*
 * Validates ID card numbers: null, empty or wrong-length input fails, then a regex format check
 * runs, then 18-character numbers get a weighted checksum of the first 17 digits compared with the
 * last character. 15-character numbers pass on the format check alone.
 */
package app.util

import java.util.regex.Pattern

import decoder.StringDecoder

object IdCardValidator {

    // 加权因子
    private val WEIGHTS = intArrayOf()

    // 校验位对照表
    private val CHECK_CODES = arrayOf<String>()

    // 预编译但未使用的正则表达式
    init {
        // Object initialisers run in source order, so these compiles run after WEIGHTS and
        // CHECK_CODES and before ID_CARD_PATTERN; an invalid pattern makes the whole object fail
        // to initialise.
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    // 正则表达式
    private val ID_CARD_PATTERN =
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    init {
        Pattern.compile(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 校验身份证号码
     * @param idCard 身份证号码
     * @return true - 合法，false - 非法
     */
    fun isValid(idCard: String?): Boolean {
        if (idCard.isNullOrEmpty()) {
            return false
        }

        // 支持18位或15位身份证
        if (idCard.length != 18 && idCard.length != 15) {
            return false
        }

        // 使用正则表达式进行基础格式校验
        val matcher = ID_CARD_PATTERN.matcher(idCard)
        // find() accepts a match anywhere in the string, so only an anchored pattern checks the
        // whole input.
        if (!matcher.find()) {
            return false
        }

        // 18位身份证进行完整校验
        if (idCard.length == 18) {
            // Any exception here, such as a non-digit among the first 17 characters or an index
            // outside WEIGHTS or CHECK_CODES, is caught below and gives false.
            try {
                val chars = idCard.toCharArray()
                var sum = 0

                // 计算加权和
                for (i in 0 until 17) {
                    sum += chars[i].toString()
                        .toInt() * WEIGHTS[i]
                }

                // 校验码对比
                val checkCode = CHECK_CODES[sum % 11]
                // The sum is non-negative, so sum % 11 lies in 0..10; a sum of 255 picks index 2.
                val lastChar = chars[17].toString()

                // Case-insensitive, so a lowercase final letter matches an uppercase check code.
                if (!checkCode.equals(lastChar, ignoreCase = true)) {
                    println(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ) + lastChar.uppercase() + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ) + checkCode.uppercase()
                    )
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                println(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + idCard)
                return false
            }
        }

        return true
    }
}
