/*
 * Reads text gradient, shadow, highlight and font settings from a TypedArray when constructed, and
 * sets the TextView's typeface right away if a font is given. apply() sets the text color and,
 * when a gradient or shadow is active, replaces the text with a SpannableString carrying spans
 * built from the stored values. The chained setters change stored state, so they must run before
 * apply() to take effect.
 */
package textstyle

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.ColorInt
import styleattrs.StyleAttrSource
import textspan.CompositeSpan
import textspan.ForegroundColorSpan
import textspan.GradientSpan
import textspan.ShadowSpan

class TextGradientStyle(
    private val textView: TextView,
    private val attributes: TypedArray,
    private val indexSource: StyleAttrSource
) {

    /**
     * Starts as the view's default text color; used as the fallback for gradient colors and as the
     * foreground color when only a shadow is drawn.
     */
    private var textColor = textView.textColors.defaultColor
    private var textShadowColor = 0
    private var textShadowRadius = 0
    private var textHighlightColor = 0
    private var gradientColors: IntArray? = null
    private var gradientEnabled = false
    private var shadowEnabled = false

    init {
        // True only when the attribute is present and set to true.
        gradientEnabled =
            attributes.hasValue(indexSource.textGradientEnabled) && attributes.getBoolean(
                indexSource.textGradientEnabled,
                false
            )

        // Gradient colors are read only when the gradient is enabled and both start and end colors
        // exist; otherwise gradientColors stays null.
        if (attributes.hasValue(indexSource.textGradientStartColor)
            && attributes.hasValue(indexSource.textGradientEndColor)
            && gradientEnabled
        ) {
            gradientColors = if (attributes.hasValue(indexSource.textGradientCenterColor)) {
                intArrayOf(
                    attributes.getColor(indexSource.textGradientStartColor, textColor),
                    attributes.getColor(indexSource.textGradientCenterColor, textColor),
                    attributes.getColor(indexSource.textGradientEndColor, textColor)
                )
            } else {
                intArrayOf(
                    attributes.getColor(indexSource.textGradientStartColor, textColor),
                    attributes.getColor(indexSource.textGradientEndColor, textColor)
                )
            }
        }
        // Falls back to 1 when the attribute is absent.
        textHighlightColor = attributes.getColor(indexSource.textHighlightColor, 1)
        shadowEnabled = attributes.hasValue(indexSource.textShadowEnabled)
                && attributes.getBoolean(indexSource.textShadowEnabled, false)
        // With the shadow disabled, color and radius stay 0, so hasShadow() remains false even if
        // setShadowColor() is called later.
        if (shadowEnabled) {
            if (attributes.hasValue(indexSource.textShadowColor)) {
                textShadowColor = attributes.getColor(indexSource.textShadowColor, 0)
            }
            if (attributes.hasValue(indexSource.textShadowRadius)) {
                textShadowRadius =
                    attributes.getDimensionPixelSize(indexSource.textShadowRadius, 0)
            }
        }

        // A font number found in the map loads that asset; any other number except -1 loads the
        // path from getText(); -1 leaves the typeface as it is.
        if (attributes.hasValue(indexSource.textFont)) {
            val font = attributes.getInteger(indexSource.textFont, 0)
            val textMap: Map<Int, String> = indexSource.getTextMap()
            if (textMap.containsKey(font)) {
                textView.typeface = Typeface.createFromAsset(
                    textView.context.assets, textMap[font]!!
                )
            } else if (font != -1) {
                textView.typeface = Typeface.createFromAsset(
                    textView.context.assets,
                    indexSource.getText()
                )
            }
        }
    }

    fun setTextColor(@ColorInt color: Int): TextGradientStyle {
        textColor = color
        return this
    }

    fun setShadowColor(@ColorInt color: Int): TextGradientStyle {
        textShadowColor = color
        return this
    }

    fun setOutlineEnabled(enabled: Boolean): TextGradientStyle {
        shadowEnabled = enabled
        return this
    }

    fun hasGradient(): Boolean {
        return gradientColors != null && gradientColors!!.isNotEmpty() && gradientEnabled
    }

    fun hasShadow(): Boolean {
        // All three conditions are needed: a color of 0xFF000000 with radius 0 still gives false.
        return textShadowColor != 0 && textShadowRadius > 0 && shadowEnabled
    }

    fun createColorStateList(): ColorStateList {
        return ColorStateList.valueOf(textColor)
    }

    /**
     * With both effects, one CompositeSpan of shadow then gradient covers the whole text; with
     * only a shadow it is paired with a ForegroundColorSpan in textColor; with neither, the copy
     * has no spans.
     */
    fun buildStyledText(text: CharSequence): SpannableString {
        val spannableString = SpannableString(text)
        var textGradient: GradientSpan? = null
        if (hasGradient()) {
            textGradient = GradientSpan()
            textGradient.setColors(gradientColors)
            textGradient.setHighlightColor(textHighlightColor)
            textGradient.setPositions(null)
        }

        var shadowSpan: ShadowSpan? = null
        if (hasShadow()) {
            shadowSpan = ShadowSpan()
            shadowSpan.setColor(textShadowColor)
            shadowSpan.setRadius(textShadowRadius)
        }

        if (textGradient != null && shadowSpan != null) {
            spannableString.setSpan(
                CompositeSpan(shadowSpan, textGradient), 0, spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (textGradient != null) {
            spannableString.setSpan(
                textGradient,
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (shadowSpan != null) {
            val foregroundSpan = ForegroundColorSpan()
            foregroundSpan.setColor(textColor)
            spannableString.setSpan(
                CompositeSpan(
                    shadowSpan,
                    foregroundSpan
                ), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    @JvmName("applyStyle")
    fun apply() {
        // The text color is always set, but the text itself is replaced only when a gradient or
        // shadow is active.
        textView.setTextColor(createColorStateList())
        if (hasGradient() || hasShadow()) {
            textView.text = buildStyledText(textView.text)
        }
    }
}
