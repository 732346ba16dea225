/*
 * Setters store values and return the builder for chaining; no drawable exists until build, which
 * makes a new one on each call. build first picks a gradient or solid fill, then one corner mode,
 * then an optional stroke. applyTo replaces the view's background with a fresh build, so later
 * setter calls don't affect a drawable already applied.
 */
package shapedrawable

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Collects shape settings and builds a [GradientDrawable] from them; [applyTo] sets it as a view's background.
 *
 * Gradient colours win over the solid colour once both ends are set (-1 clears an end). The gradient mode is
 * GradientDrawable's type (0 linear, 1 radial, 2 sweep); the angle is read like a shape XML `angle` (multiples of 45,
 * 0 = left to right). A corner size above 0 rounds all corners alike, otherwise the four radii apply.
 * The stroke offset is the gap between dashes.
 */
class ShapeDrawableBuilder {

    /**
     * 0 is fully transparent, the fill when no gradient is set and no colour was given.
     */
    private var solidColor = 0
    private var gradientMode = GradientDrawable.LINEAR_GRADIENT
    private var startColor = NO_COLOR
    /**
     * Null means a two-colour gradient; only the three-colour setter fills it.
     */
    private var centerColor: Int? = null
    private var endColor = NO_COLOR
    private var gradientAngle = 0
    private var gradientRadius = 0
    /**
     * Order is top-left, top-right, bottom-right, bottom-left; all zeros means square corners
     * unless cornerRadius is set.
     */
    private var radii = FloatArray(4)
    private var cornerRadius = 0
    private var dashWidth = 0
    private var dashGap = 0
    private var strokeWidth = 0
    private var strokeColor = 0

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setColor(color: Int) = apply { solidColor = color }

    fun setGradientMode(mode: Int) = apply { gradientMode = mode }

    fun setGradientStartColor(color: Int) = apply { startColor = color }

    fun setGradientEndColor(color: Int) = apply { endColor = color }

    /**
     * Clears a centre colour left by the three-colour overload, so the gradient has two colours
     * again.
     */
    fun setGradientColors(start: Int, end: Int) = apply {
        startColor = start
        centerColor = null
        endColor = end
    }

    fun setGradientColors(start: Int, center: Int, end: Int) = apply {
        startColor = start
        centerColor = center
        endColor = end
    }

    fun setGradientAngle(angle: Int) = apply { gradientAngle = angle }

    fun setGradientRadius(radius: Int) = apply { gradientRadius = radius }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) = apply {
        radii = floatArrayOf(topLeft, topRight, bottomRight, bottomLeft)
    }

    fun setCornerRadius(radius: Int) = apply { cornerRadius = radius }

    fun setDashWidth(width: Int) = apply { dashWidth = width }

    fun setStrokeOffset(offset: Int) = apply { dashGap = offset }

    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun hasGradient(): Boolean = startColor != NO_COLOR && endColor != NO_COLOR

    fun build(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        if (hasGradient()) {
            val center = centerColor
            // GradientDrawable spaces the colours evenly, so a centre colour sits halfway along
            // the gradient.
            drawable.colors = if (center != null) intArrayOf(startColor, center, endColor) else intArrayOf(startColor, endColor)
            drawable.gradientType = gradientMode
            drawable.orientation = orientation(gradientAngle)
            // Only radial gradients use a radius, so other modes leave the drawable's own value.
            if (gradientMode == GradientDrawable.RADIAL_GRADIENT) {
                drawable.gradientRadius = gradientRadius.toFloat()
            }
        } else {
            drawable.setColor(solidColor)
        }
        // cornerRadius wins over the four radii: with cornerRadius 8 and radii set, every corner
        // gets 8.
        if (cornerRadius > 0) {
            drawable.cornerRadius = cornerRadius.toFloat()
        } else if (radii.any { it > 0f }) {
            val (tl, tr, br, bl) = radii.toList()
            // cornerRadii takes an x and y radius per corner in this order, so radii 4, 0, 0, 4
            // become 4, 4, 0, 0, 0, 0, 4, 4.
            drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
        if (strokeWidth > 0) {
            // With dashWidth 0 GradientDrawable draws a solid line and the gap has no effect.
            drawable.setStroke(strokeWidth, strokeColor, dashWidth.toFloat(), dashGap.toFloat())
        }
        return drawable
    }

    fun applyTo(view: View) {
        view.background = build()
    }

    /**
     * Normalises to 0 to 359 first, so -45 becomes 315 (TL_BR) and 405 becomes 45; any angle that
     * isn't a multiple of 45 falls back to LEFT_RIGHT.
     */
    private fun orientation(angle: Int): GradientDrawable.Orientation = when (((angle % 360) + 360) % 360) {
        45 -> GradientDrawable.Orientation.BL_TR
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        135 -> GradientDrawable.Orientation.BR_TL
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        225 -> GradientDrawable.Orientation.TR_BL
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        315 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }

    companion object {
        /**
         * -1 is also the int value of opaque white, so white passed as a gradient end counts as
         * unset and build uses the solid colour.
         */
        const val NO_COLOR = -1
    }
}
