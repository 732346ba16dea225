/*
 * Base for spans that draw their own text run. The layout first calls getSize for the width and
 * line metrics, then calls draw. draw passes the run and its baseline to the subclass's drawLayer.
 */
package textspan

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

/**
 * A span that draws its text itself, as one layer; [CompositeSpan] stacks two layers.
 * The text keeps the paint's size and font metrics.
 */
abstract class TextLayerSpan : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Fills fm from the paint's own metrics, so the line keeps the height it would have
        // without the span.
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        // Rounds the width up so the drawn glyphs never exceed the reserved space: 42.3 px
        // reserves 43.
        return ceil(paint.measureText(text, start, end)).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // Only the baseline y is forwarded; top and bottom are not used by any layer.
        drawLayer(canvas, text, start, end, x, y.toFloat(), paint)
    }

    /** Draws the text run [start, end) at ([x], baseline [y]) with a copy of [paint]. */
    abstract fun drawLayer(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint)
}
