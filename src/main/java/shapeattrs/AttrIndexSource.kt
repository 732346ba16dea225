/*
 * Each property is a position in the view's obtained TypedArray, so one attribute reader can serve
 * any view whose styleable supplies these indexes.
 */
package shapeattrs

/** Styleable indexes of the shape-background attributes of a view. */
interface AttrIndexSource {
    val strokeWidth: Int
    val strokeColor: Int
    val cornerSize: Int
    val strokeOffset: Int
    val gradientMode: Int
    val dashWidth: Int
    val shape: Int
    val cornerRadius: Int
    val solidColor: Int
    val radiusTopLeft: Int
    val radiusTopRight: Int
    val radiusBottomRight: Int
    val radiusBottomLeft: Int
    val gradientStartColor: Int
    val gradientCenterColor: Int
    val gradientEndColor: Int
    val gradientAngle: Int
    val gradientRadius: Int
}
