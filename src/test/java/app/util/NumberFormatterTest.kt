/*
 * Tests NumberFormatter's number-to-text helpers and its currency span, on the JVM through
 * Robolectric.
 */
package app.util

import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberFormatterTest {

    @Test
    fun formatsTenThousandthsFlooredWithoutTrailingZeros() {
        // the unit text is hidden (""), so only the number remains
        assertEquals("1.23", NumberFormatter.formatLong(12399))
        // Values are in ten-thousandths and floored: 12399 / 10000 = 1.2399 becomes 1.23, and
        // 10000 loses its zeros to give 1.
        assertEquals("1", NumberFormatter.formatLong(10000))
        assertEquals("1.5", NumberFormatter.formatDouble(15000.0))
        // With divisor = 1 the value is not scaled, so 2.3 stays 2.3.
        assertEquals("2.3", NumberFormatter.formatDouble(2.3, divisor = 1))
        // roundUp takes 1.2399 up to 1.24 at two places instead of down to 1.23.
        assertEquals("1.24", NumberFormatter.formatLong(12399, roundUp = true))
        // Here trailing zeros are kept at two places: 5 / 2 = 2.5 is shown as 2.50.
        assertEquals("2.50", NumberFormatter.divideLong(5, 2, 2, false, false))
    }

    @Test
    fun coloursOnlyTheFinalYuan() {
        val span = NumberFormatter.toSpannableCurrency("1.5元", 0xFFFF0000.toInt())
        val spans = span.getSpans(0, span.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        // Only the final 元 is coloured; in "1.5元" it sits at index 3.
        assertEquals(3, span.getSpanStart(spans[0]))
        // Text without 元 gets no span of any kind.
        assertEquals(0, NumberFormatter.toSpannableCurrency("1.5", 1).getSpans(0, 3, Any::class.java).size)
    }
}
