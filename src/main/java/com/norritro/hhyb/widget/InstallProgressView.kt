/*
 * Draws a grey track over the whole view and a green bar from the left edge whose width follows
 * progress. Setting progress clamps it and redraws. startProgress animates it from 0 upward.
 */
package com.norritro.hhyb.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Install progress bar of the fake install page: [progress] in percent, [startProgress] fills it in two seconds. */
class InstallProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#43A047") }
    private var animator: ValueAnimator? = null

    var progress: Float = 0f
        set(value) {
            // Values outside 0 to 100 are clamped, so 130 draws a full bar and -5 an empty one.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    fun startProgress() {
        // Cancels a running animation first so two animators never write progress at once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000L
            addUpdateListener { progress = it.animatedValue as Float }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        // At width 400 and progress 25 the green bar ends at x = 100.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), barPaint)
    }
}
