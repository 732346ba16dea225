/*
 * Draws a span's text as one solid-colour layer, optionally surrounded by a blur of the same
 * colour centred on the glyphs.
 */
package textspan

import android.graphics.Canvas
import android.graphics.Paint

/** Draws the text in [color] with a blurred shadow of [radius] pixels around it (the layer under the fill). */
class ShadowSpan : TextLayerSpan() {

    var color: Int = 0
        private set
    var radius: Int = 0
        private set

    fun setColor(color: Int) {
        this.color = color
    }

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    override fun drawLayer(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        val p = Paint(paint)
        // Drops any shader copied from the caller's paint, so the plain colour below is what gets
        // drawn.
        p.shader = null
        p.color = color
        // A zero or negative radius draws no shadow; the zero offsets keep the blur centred under
        // the text.
        if (radius > 0) {
            p.setShadowLayer(radius.toFloat(), 0f, 0f, color)
        }
        canvas.drawText(text, start, end, x, y, p)
    }
}
