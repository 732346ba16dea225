/*
 * The Int properties are positions in the view's TypedArray; getText gives the fallback font path,
 * and getTextMap gives the path for each textFont value.
 */
package styleattrs

/**
 * Styleable indexes of the text attributes of a styled text view, plus the asset font paths
 * (a default one and one per font index) that its `textFont` attribute chooses between.
 */
interface StyleAttrSource {
    val textGradientEnabled: Int
    val textGradientStartColor: Int
    val textGradientCenterColor: Int
    val textGradientEndColor: Int
    val textHighlightColor: Int
    val textShadowEnabled: Int
    val textShadowColor: Int
    val textShadowRadius: Int
    val textFont: Int

    fun getText(): String

    fun getTextMap(): Map<Int, String>
}
