/*
 * Checks that UiTextView builds its text and background from attributes. Text gradient and shadow
 * become one CompositeSpan whose under part is a ShadowSpan and whose over part is a GradientSpan.
 * Shape 0 with a solid colour and a corner radius gives a GradientDrawable background. Text set
 * later gets the same single span. Without text effects the text has no spans, and a gradient
 * background takes the start and end colours in that order.
 */
package com.norritro.hhyb.widget.textview

import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.norritro.hhyb.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import textspan.CompositeSpan
import textspan.GradientSpan
import textspan.ShadowSpan

@RunWith(RobolectricTestRunner::class)
class UiTextViewTest {

    /**
     * The styleable array; each R.styleable index picks the attribute id to set.
     */
    private val ui = R.styleable.UiTextView

    @Test
    fun attributesGiveGradientShadowTextAndShapedBackground() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Title")
            .addAttribute(ui[R.styleable.UiTextView_ui20_textGradientEnabled], "true")
            .addAttribute(ui[R.styleable.UiTextView_ui22_textGradientStartColor], "#FFFF0000")
            .addAttribute(ui[R.styleable.UiTextView_ui19_textGradientEndColor], "#FF0000FF")
            .addAttribute(ui[R.styleable.UiTextView_ui24_textShadowEnabled], "true")
            .addAttribute(ui[R.styleable.UiTextView_ui23_textShadowColor], "#FF00FF00")
            .addAttribute(ui[R.styleable.UiTextView_ui25_textShadowRadius], "3px")
            .addAttribute(ui[R.styleable.UiTextView_ui09_shape], "0")  // 1 would leave the background alone
            .addAttribute(ui[R.styleable.UiTextView_ui15_solidColor], "#FF112233")
            .addAttribute(ui[R.styleable.UiTextView_ui00_cornerRadius], "8px")
            .build()
        val view = UiTextView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), attrs)

        val text = view.text as Spanned
        assertEquals("Title", text.toString())
        val span = text.getSpans(0, text.length, CompositeSpan::class.java).single()
        val shadow = span.under as ShadowSpan
        assertEquals(0xFF00FF00.toInt(), shadow.color)
        // The "3px" attribute comes through as the integer radius 3.
        assertEquals(3, shadow.radius)
        assertArrayEquals(intArrayOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), (span.over as GradientSpan).colors)

        val background = view.background as GradientDrawable
        assertEquals(0xFF112233.toInt(), background.color!!.defaultColor)
        // One 8px radius fills all eight corner values, an x and a y for each of the four corners.
        assertArrayEquals(FloatArray(8) { 8f }, background.cornerRadii, 0f)

        // later text gets the same spans
        view.text = "Other"
        // Exactly one span after new text shows the span is applied again, not stacked or dropped.
        assertEquals(1, (view.text as Spanned).getSpans(0, 5, CompositeSpan::class.java).size)
    }

    @Test
    fun gradientBackgroundAndPlainTextWithoutTextEffects() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Plain")
            .addAttribute(ui[R.styleable.UiTextView_ui09_shape], "0")
            .addAttribute(ui[R.styleable.UiTextView_ui13_gradientStartColor], "#FF010203")
            .addAttribute(ui[R.styleable.UiTextView_ui11_gradientEndColor], "#FF040506")
            .build()
        val view = UiTextView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), attrs)

        // The text may be a plain String or a Spanned with no spans; either way the count is 0.
        assertEquals(0, (view.text as? Spanned)?.getSpans(0, 5, Any::class.java)?.size ?: 0)
        assertArrayEquals(
            intArrayOf(0xFF010203.toInt(), 0xFF040506.toInt()),
            (view.background as GradientDrawable).colors
        )
    }
}
