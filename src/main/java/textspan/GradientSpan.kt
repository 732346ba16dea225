/*
 * Draws a span's text as one layer: an optional highlight pass, then a pass filled by a gradient
 * or by the caller's colour. The setters only store colours, highlight and stops. drawLayer reads
 * them every time the span is drawn, so a change shows on the next redraw.
 */
package textspan

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/**
 * Fills the text with a horizontal linear gradient of [colors] (at [positions], or evenly spread when null).
 * A highlight colour with some alpha is drawn first, one pixel above the text.
 */
class GradientSpan : TextLayerSpan() {

    var colors: IntArray? = null
        private set
    var highlightColor: Int = 0
        private set
    private var positions: FloatArray? = null

    fun setColors(colors: IntArray?) {
        this.colors = colors
    }

    fun setHighlightColor(color: Int) {
        highlightColor = color
    }

    fun setPositions(positions: FloatArray?) {
        this.positions = positions
    }

    override fun drawLayer(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        // Works on a copy, so the style, colour and shader set here never reach the paint the
        // layout hands to other spans.
        val p = Paint(paint)
        p.style = Paint.Style.FILL
        // A fully transparent highlight, including the default 0, skips the extra pass.
        if (Color.alpha(highlightColor) != 0) {
            p.color = highlightColor
            canvas.drawText(text, start, end, x, y - 1f, p)
        }
        // Read once into a local, so the null check, the size check and the shader all see the
        // same array.
        val gradient = colors
        // A gradient needs at least two colours; with null or a single colour the text is drawn in
        // the caller's colour instead.
        if (gradient != null && gradient.size >= 2) {
            val width = p.measureText(text, start, end)
            // The gradient runs across exactly the measured run width: x = 10 and width 50 span 10
            // to 60, and CLAMP holds the end colours beyond that.
            p.shader = LinearGradient(x, 0f, x + width, 0f, gradient, positions, Shader.TileMode.CLAMP)
        } else {
            // Restores the caller's colour, which the highlight pass may have replaced.
            p.color = paint.color
        }
        canvas.drawText(text, start, end, x, y, p)
    }
}
