/*
 * A ConstraintLayout that reads the UiTextView styleable attributes when it is built and gives
 * them to a GradientBorderStyle, which it keeps in builder for later use through shapeBuilder.
 */
package com.norritro.hhyb.widget.textview.shapeview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norritro.hhyb.R
import gradientview.GradientBorderStyle
import styleattrs.StyleAttrIndexes

class ShapeConstraintLayout : ConstraintLayout{
    @JvmField
    var builder: GradientBorderStyle? = null

    /**
     * get GradientDrawable Attributes
     *
     * @return GradientBorderStyle
     */
    val shapeBuilder: GradientBorderStyle
        get() = builder!!

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiTextView)
        builder = GradientBorderStyle(this, typedArray, StyleAttrIndexes())
        // The typed array is recycled as soon as GradientBorderStyle's constructor returns, so the
        // style must not keep it for later reads.
        typedArray.recycle()


    }
}
