/*
 * Starts an endlessly repeating scale pulse on a view by running X and Y scale animators together.
 * The caller owns the returned Animator and must cancel it, for example through cancelAll, which
 * skips nulls.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import decoder.StringDecoder

object PulseAnimationHelper {

    /**
     * 启动缩放脉冲动效，无限重复。
     *
     * @param target 目标 View
     * @return 返回 Animator 实例，用于控制启动和取消
     */
    fun startPulse(target: View): Animator {
        // The six keyframes are evenly spaced over each 2250 ms cycle, 450 ms apart before
        // PulseInterpolator reshapes the timing: shrink to 0.92, grow back, shrink again, then
        // hold at 0.92 for the last 900 ms.
        val scaleX = ObjectAnimator.ofFloat(
            target, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1f, 0.92f, 1f, 0.92f, 0.92f, 0.92f
        )

        val scaleY = ObjectAnimator.ofFloat(
            target,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1f, 0.92f, 1f, 0.92f, 0.92f, 0.92f
        )

        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE

        val animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            interpolator = PulseInterpolator() // 自定义插值器
            duration = 2250L
        }

        animatorSet.start()
        return animatorSet
    }

    /**
     * 取消所有传入的动画
     */
    fun cancelAll(vararg animators: Animator?) {
        animators.forEach { it?.cancel() }
    }
}
