/*
 * Checks that DefaultTextView draws an outline pass under its text. RecordingCanvas swallows every
 * text-drawing call and notes the style and colour of the view's own paint at that moment. drawn
 * builds the view from attributes, lays it out at 300x60, draws it and returns the distinct notes
 * in drawing order. With the outline on, a red stroke pass must come before the blue fill; with it
 * off, only the blue fill appears.
 */
package com.norritro.hhyb.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.norritro.hhyb.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultTextViewTest {

    /** Notes the style and colour of the view's text paint at each text drawing. */
    private class RecordingCanvas(private val textPaint: Paint) : Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)) {
        val draws = mutableListOf<Pair<Paint.Style, Int>>()
        @Suppress("UNUSED_PARAMETER")
        private fun note(paint: Paint) { draws.add(textPaint.style to textPaint.color) }
        /**
         * Every text overload is overridden without calling super, so whichever path the text
         * layout takes is caught and nothing reaches the bitmap.
         */
        override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) = note(paint)
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) = note(paint)
        override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) = note(paint)
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) = note(paint)
        override fun drawTextRun(
            text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int,
            x: Float, y: Float, isRtl: Boolean, paint: Paint
        ) = note(paint)
        override fun drawTextRun(
            text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int,
            x: Float, y: Float, isRtl: Boolean, paint: Paint
        ) = note(paint)
    }

    private fun drawn(outline: Boolean): List<Pair<Paint.Style, Int>> {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Gold")
            .addAttribute(android.R.attr.textColor, "#FF0000FF")
            .addAttribute(R.styleable.DefaultTextView[R.styleable.DefaultTextView_dtv_outline], outline.toString())
            .addAttribute(R.styleable.DefaultTextView[R.styleable.DefaultTextView_dtv_outlineColor], "#FFFF0000")
            .addAttribute(R.styleable.DefaultTextView[R.styleable.DefaultTextView_dtv_outlineWidth], "3px")
            .build()
        val view = DefaultTextView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), attrs)
        val spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        view.measure(spec, View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 60)
        val canvas = RecordingCanvas(view.paint)
        view.draw(canvas)
        // This is checked after drawing, so an outline pass that changed the colour must have put
        // blue back.
        assertEquals(0xFF0000FF.toInt(), view.currentTextColor)
        // distinct merges repeated calls of the same pass, such as one per text run, and keeps
        // first-seen order: stroke, then fill.
        return canvas.draws.distinct()
    }

    @Test
    fun outlineIsDrawnUnderTheTextWhenEnabled() {
        assertEquals(
            listOf(Paint.Style.STROKE to 0xFFFF0000.toInt(), Paint.Style.FILL to 0xFF0000FF.toInt()),
            drawn(true)
        )
        assertEquals(listOf(Paint.Style.FILL to 0xFF0000FF.toInt()), drawn(false))
    }
}
