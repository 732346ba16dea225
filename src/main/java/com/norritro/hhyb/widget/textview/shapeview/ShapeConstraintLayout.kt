package com.norritro.hhyb.widget.textview.shapeview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import gradientview.GradientBorderStyle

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

        builder = GradientBorderStyle(context,attrs)


    }
}
