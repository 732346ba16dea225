/*
 * Draws with a copy of the paint it is given, so the caller's paint keeps its settings; color
 * stays 0, transparent, until setColor is called.
 */
package textspan

import android.graphics.Canvas
import android.graphics.Paint

/** Fills the text in one [color]; a layer that [CompositeSpan] can put over a [ShadowSpan]. */
class ForegroundColorSpan : TextLayerSpan() {

    var color: Int = 0
        private set

    fun setColor(color: Int) {
        this.color = color
    }

    override fun drawLayer(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        val p = Paint(paint)
        // Removing the shader and forcing FILL stops a gradient or stroke on the incoming paint
        // from replacing the plain colour.
        p.shader = null
        p.style = Paint.Style.FILL
        p.color = color
        canvas.drawText(text, start, end, x, y, p)
    }
}
