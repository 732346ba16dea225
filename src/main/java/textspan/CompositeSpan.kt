/*
 * Both layers get the same canvas, range, origin and paint, so over lands exactly on under;
 * nesting CompositeSpans stacks more layers.
 */
package textspan

import android.graphics.Canvas
import android.graphics.Paint

/** Draws [under] and then [over] for the same text run. */
class CompositeSpan(val under: TextLayerSpan, val over: TextLayerSpan) : TextLayerSpan() {

    override fun drawLayer(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        under.drawLayer(canvas, text, start, end, x, y, paint)
        over.drawLayer(canvas, text, start, end, x, y, paint)
    }
}
