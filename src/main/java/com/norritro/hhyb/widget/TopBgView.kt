/*
 * Draws the top_bg drawable scaled to the view's width and anchored at the top-left corner.
 * onSizeChanged decodes the bitmap and builds the matrix that onDraw then uses, so a draw before
 * the first size change would reach an uninitialized bitmap.
 */
package com.norritro.hhyb.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.norritro.hhyb.R

open class TopBgView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attributeSet, defStyle) {
    lateinit var bitmap: Bitmap
    val paint = Paint()
    val mMatrix = Matrix()
    var scale: Float = 1.0f
    public override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, mMatrix, paint)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.top_bg, BitmapFactory.Options())
        // Scale the background so that it fills the view's width
        scale = w.toFloat() / bitmap.width
        // Using the same factor on both axes keeps the aspect ratio, so a 1080px view over a 720px
        // bitmap gives a factor of 1.5 for both width and height.
        mMatrix.setScale(scale, scale, 0f, 0f)
    }
}
