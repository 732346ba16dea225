/*
 * Records colour ranges in call order and applies them only when build runs. Each range becomes an
 * exclusive-exclusive ForegroundColorSpan on a fresh SpannableString of the stored text, so later
 * builds start clean.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Builds a [SpannableString] from a text, colouring the ranges given. */
class SpanFormatter private constructor(private val text: String) {

    /**
     * Each Triple holds colour, start and end in that order, matching the destructuring in build.
     */
    private val spans = mutableListOf<Triple<Int, Int, Int>>()

    /** Colours [start, end) of the text with [color]. */
    fun setSpan(color: Int, start: Int, end: Int): SpanFormatter = apply { spans.add(Triple(color, start, end)) }

    fun build(): SpannableString {
        val result = SpannableString(text)
        for ((color, start, end) in spans) {
            // Ranges are not checked when added, so an out-of-range start or end makes setSpan
            // throw here, during build.
            result.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun of(text: String): SpanFormatter = SpanFormatter(text)
    }
}
