/*
 * Reads shape, stroke, corner and gradient settings from a TypedArray once, in the constructor,
 * using the attribute positions given by the AttrIndexSource, and keeps them in fields. apply()
 * then pushes those fields into one ShapeDrawableBuilder and hands the result to the view. The
 * TypedArray is read only during construction, so it must still be readable when the object is
 * created. Calling apply() more than once reconfigures the same builder with the same stored
 * values.
 */
package gradientview

import android.content.res.TypedArray
import android.view.View
import shapeattrs.AttrIndexSource
import shapedrawable.ShapeDrawableBuilder

class GradientBorderStyle(
    private val view: View,
    private val attributes: TypedArray,
    private val indexSource: AttrIndexSource
) {

    // A shape value equal to this leaves the view untouched in apply()
    private val rectShape = 1
    /**
     * Owned by this instance and reused by every apply() call; init already sets its solid color
     * before apply() runs.
     */
    private val builder = ShapeDrawableBuilder()

    private var strokeWidth = 0f
    private var strokeColor = 0
    private var cornerSize = 0f
    private var strokeOffset = 0f
    private var gradientMode = 0
    private var dashWidth = 0f
    /**
     * Defaults to 1 when the attribute is absent, which equals rectShape, so an unset shape means
     * apply() never touches the view.
     */
    private var shape = 0

    private var radiusTopLeft = 0f
    private var radiusTopRight = 0f
    private var radiusBottomRight = 0f
    private var radiusBottomLeft = 0f
    private var solidColor = 0
    private var gradientColors: IntArray? = null
    private var gradientAngle = 0
    private var gradientRadius = 0

    init {
        strokeWidth = attributes.getDimension(indexSource.strokeWidth, 0f)
        strokeColor = attributes.getColor(indexSource.strokeColor, 0)
        cornerSize = attributes.getDimension(indexSource.cornerSize, 0f)
        strokeOffset = attributes.getDimension(indexSource.strokeOffset, 0f)
        gradientMode = attributes.getInt(indexSource.gradientMode, 0)
        dashWidth = attributes.getDimension(indexSource.dashWidth, 0f)
        shape = attributes.getInt(indexSource.shape, 1)
        // Shared fallback for the four corners: with cornerRadius 8 and only radiusTopLeft set to
        // 4, the corners become 4, 8, 8, 8.
        val cornerRadius = attributes.getDimension(indexSource.cornerRadius, 0f)
        builder.setSolidColor(attributes.getColor(indexSource.solidColor, 0))

        radiusTopLeft = attributes.getDimension(indexSource.radiusTopLeft, cornerRadius)
        radiusTopRight = attributes.getDimension(indexSource.radiusTopRight, cornerRadius)
        radiusBottomRight = attributes.getDimension(indexSource.radiusBottomRight, cornerRadius)
        radiusBottomLeft = attributes.getDimension(indexSource.radiusBottomLeft, cornerRadius)
        solidColor = attributes.getColor(indexSource.solidColor, 0)

        // A gradient needs both a start and an end color; the center color is optional and only
        // adds a third stop.
        val hasGradientColor =
            attributes.hasValue(indexSource.gradientStartColor) && attributes.hasValue(indexSource.gradientEndColor)

        if (hasGradientColor) {
            gradientColors = if (attributes.hasValue(indexSource.gradientCenterColor)) {
                intArrayOf(
                    attributes.getColor(indexSource.gradientStartColor, 0),
                    attributes.getColor(indexSource.gradientCenterColor, 0),
                    attributes.getColor(indexSource.gradientEndColor, 0)
                )
            } else {
                intArrayOf(
                    attributes.getColor(indexSource.gradientStartColor, 0),
                    attributes.getColor(indexSource.gradientEndColor, 0)
                )
            }
            gradientAngle = attributes.getInteger(indexSource.gradientAngle, 0)
            // The radius is read as a float and truncated, so 12.7 becomes 12.
            gradientRadius = attributes.getFloat(indexSource.gradientRadius, 0f).toInt()
        }
    }

    @JvmName("applyStyle")
    fun apply() {
        builder.setGradientMode(gradientMode)
        // Start and end are cleared to NO_COLOR before the gradient colors or the solid color are
        // set below.
        builder.setGradientStartColor(ShapeDrawableBuilder.NO_COLOR)
        builder.setGradientEndColor(ShapeDrawableBuilder.NO_COLOR)
        builder.setCornerRadii(
            radiusTopLeft,
            radiusTopRight,
            radiusBottomRight,
            radiusBottomLeft
        )
        // When set in init the array always holds two or three colors, so a non-null array takes
        // the gradient path; null falls back to the solid color.
        if (gradientColors != null) {
            if (gradientColors!!.isNotEmpty()) {
                builder.setGradientAngle(gradientAngle)
                builder.setGradientRadius(gradientRadius)
                if (gradientColors!!.size == 2) {
                    builder.setGradientColors(gradientColors!![0], gradientColors!![1])
                } else if (gradientColors!!.size == 3) {
                    builder.setGradientColors(
                        gradientColors!![0],
                        gradientColors!![1],
                        gradientColors!![2]
                    )
                }
            } else {
                builder.setColor(solidColor)
            }
        } else {
            builder.setColor(solidColor)
        }

        // Dimensions are kept as floats but passed as whole pixels, dropping any fraction: 2.9
        // becomes 2.
        builder.setDashWidth(dashWidth.toInt())
        builder.setStrokeWidth(strokeWidth.toInt())
        builder.setStrokeColor(strokeColor)
        builder.setCornerRadius(cornerSize.toInt())
        builder.setStrokeOffset(strokeOffset.toInt())
        builder.setSolidColor(solidColor)

        // Only a shape value other than 1 attaches the built drawable to the view.
        if (shape != rectShape) {
            builder.applyTo(view)
        }
    }
}
