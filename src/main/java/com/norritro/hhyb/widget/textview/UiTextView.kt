/*
 * Text view whose border shape and text colouring come from UiTextView styled attributes, through
 * GradientBorderStyle and TextGradientStyle objects that share one StyleAttrIndexes. Gradient or
 * shadow text passes through buildStyledText in setText, while other text styles are applied
 * directly. The stroke setters act only in the gradient or shadow case.
 */
package com.norritro.hhyb.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.norritro.hhyb.R
import gradientview.GradientBorderStyle
import decoder.StringDecoder as StringCodec
import styleattrs.StyleAttrIndexes
import textstyle.TextGradientStyle

class UiTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr) {

    private var shapeStyle: GradientBorderStyle? = null

    var textColorBuilder: TextGradientStyle? = null
        private set

    private val attrConfig = StyleAttrIndexes()


    /**
     * The index config is filled before initAttributes, because both style objects are built with
     * it there.
     */
    init {
        attrConfig.setTextMap(
            mapOf(
                Pair(0, StringCodec.decode(byteArrayOf(), byteArrayOf())),
                Pair(1, StringCodec.decode(byteArrayOf(), byteArrayOf())),
                Pair(2, StringCodec.decode(byteArrayOf(), byteArrayOf())),
                Pair(3, StringCodec.decode(byteArrayOf(), byteArrayOf())),
                Pair(4, StringCodec.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        attrConfig.setText(StringCodec.decode(byteArrayOf(), byteArrayOf()))

        initAttributes(context, attrs, defStyleAttr)
    }

    fun getShapeBuilder(): GradientBorderStyle = shapeStyle!!

    fun initAttributes(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        context ?: return
        context.obtainStyledAttributes(attrs, R.styleable.UiTextView).apply {
            shapeStyle = GradientBorderStyle(this@UiTextView, this, attrConfig)
            textColorBuilder = TextGradientStyle(this@UiTextView, this, attrConfig)
        }.recycle()
        shapeStyle?.apply()

        // Gradient or shadow text is applied through the styled text in setText
        if (textColorBuilder?.hasGradient() == true || textColorBuilder?.hasShadow() == true) {
            // Setting the current text again sends it through the overridden setText, so the
            // styled version replaces it.
            setText(text)
        } else {
            textColorBuilder?.apply()
        }
    }

    fun setStrokeColor(color: Int) {
        // The stroke colour is stored as the style's shadow colour, and nothing changes unless
        // gradient or shadow text is on.
        if (textColorBuilder?.hasGradient() != true && textColorBuilder?.hasShadow() != true) return
        if (textColorBuilder != null) {
            textColorBuilder!!.setShadowColor(color)
            textColorBuilder!!.apply()
        }
    }

    fun setStrokeEnabled(enable: Boolean) {
        if (textColorBuilder?.hasGradient() != true && textColorBuilder?.hasShadow() != true) return
        if (textColorBuilder != null) {
            textColorBuilder?.setOutlineEnabled(enable)
            textColorBuilder?.apply()
        }
    }

    /**
     * Gradient is checked before shadow, although both branches build the same styled text, and
     * null text becomes an empty string. The safe calls also cover the superclass constructor
     * calling setText before textColorBuilder is set.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (textColorBuilder?.hasGradient() == true) {
            val spannableString: CharSequence = textColorBuilder!!.buildStyledText(text ?: "")
            super.setText(spannableString, type)
            return
        }
        if (textColorBuilder?.hasShadow() == true) {
            val spannableString = textColorBuilder!!.buildStyledText(text ?: "")
            super.setText(spannableString, type)
            return
        }
        super.setText(text, type)
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        // Passes the colour on to the text style as well as to the view.
        textColorBuilder?.setTextColor(color)
    }

}
