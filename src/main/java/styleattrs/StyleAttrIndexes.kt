/*
 * Supplies a fixed TypedArray position for every style attribute, plus a font path and a map from
 * font numbers to font paths. Each of the 27 properties returns a different index from 0 to 26.
 */
package styleattrs

import shapeattrs.AttrIndexSource

class StyleAttrIndexes : StyleAttrSource, AttrIndexSource {

    /**
     * Used by TextGradientStyle as the font asset path when the font number is not a key of the
     * map and is not -1.
     */
    private var text: String = ""
    private var textMap: Map<Int, String>? = null

    fun setText(font: String) {
        this.text = font
    }

    fun setTextMap(textMap: Map<Int, String>?) {
        this.textMap = textMap
    }

    override fun getText(): String {
        return text
    }

    /**
     * Turns a null map into an empty one on first read, so callers always get a non-null map, even
     * after setTextMap(null).
     */
    override fun getTextMap(): Map<Int, String> {
        if (textMap == null) {
            textMap = emptyMap()
        }
        return textMap!!
    }

    /**
     * These positions are used directly as TypedArray indexes, so they have to match the order of
     * the attribute array the TypedArray was obtained with.
     */
    override val radiusBottomRight: Int
        get() = 1
    override val textShadowColor: Int
        get() = 23
    override val gradientRadius: Int
        get() = 12
    override val radiusBottomLeft: Int
        get() = 2
    override val gradientMode: Int
        get() = 17
    override val strokeOffset: Int
        get() = 7
    override val gradientCenterColor: Int
        get() = 10
    override val textShadowRadius: Int
        get() = 25
    override val gradientEndColor: Int
        get() = 11
    override val solidColor: Int
        get() = 15
    override val textGradientEnabled: Int
        get() = 20
    override val cornerRadius: Int
        get() = 0
    override val textShadowEnabled: Int
        get() = 24
    override val textHighlightColor: Int
        get() = 21
    override val gradientAngle: Int
        get() = 14
    override val textGradientEndColor: Int
        get() = 19
    override val dashWidth: Int
        get() = 16
    override val textGradientStartColor: Int
        get() = 22
    override val strokeWidth: Int
        get() = 8
    override val radiusTopRight: Int
        get() = 4
    override val textFont: Int
        get() = 26
    override val gradientStartColor: Int
        get() = 13
    override val cornerSize: Int
        get() = 6
    override val shape: Int
        get() = 9
    override val strokeColor: Int
        get() = 5
    override val textGradientCenterColor: Int
        get() = 18
    override val radiusTopLeft: Int
        get() = 3
}
