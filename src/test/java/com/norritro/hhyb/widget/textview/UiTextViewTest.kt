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

    private val ui = R.styleable.UiTextView

    @Test
    fun attributesGiveGradientShadowTextAndShapedBackground() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Title")
            .addAttribute(ui[20], "true")       // textGradientEnabled
            .addAttribute(ui[22], "#FFFF0000")  // textGradientStartColor
            .addAttribute(ui[19], "#FF0000FF")  // textGradientEndColor
            .addAttribute(ui[24], "true")       // textShadowEnabled
            .addAttribute(ui[23], "#FF00FF00")  // textShadowColor
            .addAttribute(ui[25], "3px")        // textShadowRadius
            .addAttribute(ui[9], "0")           // shape (1 would leave the background alone)
            .addAttribute(ui[15], "#FF112233")  // solidColor
            .addAttribute(ui[0], "8px")         // cornerRadius
            .build()
        val view = UiTextView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), attrs)

        val text = view.text as Spanned
        assertEquals("Title", text.toString())
        val span = text.getSpans(0, text.length, CompositeSpan::class.java).single()
        val shadow = span.under as ShadowSpan
        assertEquals(0xFF00FF00.toInt(), shadow.color)
        assertEquals(3, shadow.radius)
        assertArrayEquals(intArrayOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), (span.over as GradientSpan).colors)

        val background = view.background as GradientDrawable
        assertEquals(0xFF112233.toInt(), background.color!!.defaultColor)
        assertArrayEquals(FloatArray(8) { 8f }, background.cornerRadii, 0f)

        // later text gets the same spans
        view.text = "Other"
        assertEquals(1, (view.text as Spanned).getSpans(0, 5, CompositeSpan::class.java).size)
    }

    @Test
    fun gradientBackgroundAndPlainTextWithoutTextEffects() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Plain")
            .addAttribute(ui[9], "0")
            .addAttribute(ui[13], "#FF010203")  // gradientStartColor
            .addAttribute(ui[11], "#FF040506")  // gradientEndColor
            .build()
        val view = UiTextView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), attrs)

        assertEquals(0, (view.text as? Spanned)?.getSpans(0, 5, Any::class.java)?.size ?: 0)
        assertArrayEquals(
            intArrayOf(0xFF010203.toInt(), 0xFF040506.toInt()),
            (view.background as GradientDrawable).colors
        )
    }
}
