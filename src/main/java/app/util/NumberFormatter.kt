package app.util

import android.text.SpannableString

import java.math.BigDecimal
import java.math.RoundingMode

import decoder.StringDecoder

object NumberFormatter {
    /**
     * 两数相除，按要求保留小数后返回字符串
     *
     * @param amount 被除数
     * @param divisor 除数
     * @param scale 保留小数位数
     * @param roundUp  是否四舍五入
     * @param stripTrailingZeros  是否去掉尾随的零
     */
    fun divideLong(amount: Long, divisor: Int, scale: Int, roundUp: Boolean, stripTrailingZeros: Boolean): String {
        val bigDecimal = BigDecimal(amount).divide(
            BigDecimal(divisor), scale,
            if (roundUp) RoundingMode.HALF_UP else RoundingMode.FLOOR// 是否四舍五入操作
        )
        // 是否去掉尾随的零
        return if (stripTrailingZeros) {
            bigDecimal.stripTrailingZeros().toPlainString()
        } else bigDecimal.toPlainString()
    }

    /**
     * 默认 万进制，保留两位小数，向下取整，去除小数后面的0
     * @param amount 被除数(long)
     * @param divisor 除数
     * @param scale 保留小数位数
     * @param roundUp 是否四舍五入
     * @param stripTrailingZeros  是否去掉尾随的零
     */
    fun formatLong(amount: Long, divisor: Int = 10000, scale: Int = 2, roundUp: Boolean = false, stripTrailingZeros:
        Boolean = true, unit: Boolean = true): String {
        return "${divideLong(amount, divisor, scale, roundUp, stripTrailingZeros)}${if(unit) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""}"
    }

    /**
     * 两数相除，按要求保留小数后返回字符串
     *
     * @param amount 被除数
     * @param divisor 除数
     * @param scale 保留小数位数
     * @param roundUp  是否四舍五入
     * @param stripTrailingZeros  是否去掉尾随的零
     */
    fun divideDouble(amount: Double, divisor: Int, scale: Int, roundUp: Boolean, stripTrailingZeros: Boolean): String {
        val bigDecimal = BigDecimal.valueOf(amount).divide(
            BigDecimal(divisor), scale,
            if (roundUp) RoundingMode.HALF_UP else RoundingMode.FLOOR// 是否四舍五入操作
        )
        // 是否去掉尾随的零
        return if (stripTrailingZeros) {
            bigDecimal.stripTrailingZeros().toPlainString()
        } else bigDecimal.toPlainString()
    }

    /**
     * 默认 万进制，保留两位小数，向下取整，去除小数后面的0
     * @param amount 被除数(double)
     * @param divisor 除数
     * @param scale 保留小数位数
     * @param roundUp 是否四舍五入
     * @param stripTrailingZeros  是否去掉尾随的零
     */
    fun formatDouble(amount: Double, divisor: Int = 10000, scale: Int = 2, roundUp: Boolean = false, stripTrailingZeros:
        Boolean = true, unit: Boolean = true): String {
        return "${divideDouble(amount, divisor, scale, roundUp, stripTrailingZeros)}${if(unit) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""}"
    }

    /**
     * 格式类似“2,00.00元”时，对最后一个“元”单独设置样式
     *
     * @param content 金额文本
     */
    fun toSpannableCurrency(content: String, color: Int): SpannableString {
        val span: SpannableString
         if (content.last() == '元') {
            span = SpanFormatter.of(content).setSpan(color, content.length - 1, content.length).build()
        } else {
             span = SpanFormatter.of(content).build()
        }
        return span
    }
}
