/*
 * Draws text with an optional outline by rendering it twice in onDraw: first as a stroke in the
 * outline color, then filled in the view's own color. Whether the outline is on, and its color and
 * width, are read once at construction from the DefaultTextView styleable attributes. When the
 * outline is off, drawing is left to the parent class.
 */
package com.norritro.hhyb.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import com.norritro.hhyb.R

class DefaultTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    //是否启用描边
    private var strokeEnabled = false
    //描边画笔颜色
    private var strokeColor = 0
    //文字描边宽度
    private var strokeWidth = 0F

    //字体原始颜色
    private var textColor: Int = 0

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(
            context: Context,
            attrs: AttributeSet?,
            @AttrRes defStyleAttr: Int
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultTextView)
        strokeEnabled = typedArray.getBoolean(R.styleable.DefaultTextView_dtv_outline, false)
        strokeColor = typedArray.getColor(R.styleable.DefaultTextView_dtv_outlineColor, Color.WHITE)
        // The width comes back in pixels, already scaled from its dp or sp unit, and defaults to 1
        // pixel.
        strokeWidth = typedArray.getDimension(R.styleable.DefaultTextView_dtv_outlineWidth, 1.0f)
        //去掉额外的padding
        includeFontPadding = false
        // The TypedArray is recycled only after every value has been read into a field.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {

        if (strokeEnabled) {
            // 保存字体原始颜色
            textColor = currentTextColor
            //画描边
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeMiter = 10f
            // super.onDraw paints with the current text color, so the outline color has to be set
            // as the text color for this pass.
            setTextColor(strokeColor)
            paint.strokeWidth = strokeWidth
            super.onDraw(canvas)

            //画字体
            paint.style = Paint.Style.FILL
            // Clearing the width leaves the shared paint as a plain fill for the next pass.
            paint.strokeWidth = 0F
            setTextColor(textColor)
            // The fill covers the inner half of the stroke, so only the outer half of the outline
            // stays visible around each glyph.
            super.onDraw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }
}
