/*
 * Throttles clicks on views by storing each view's last click time and minimum interval as view
 * tags, and can play a short scale pulse on accepted clicks. setThrottledClickListener stores the
 * interval, then its listener asks canClick, which compares the current time with the stored last
 * time and records the new time; the animation and the caller's callback run only when the click
 * is allowed.
 */
package app.util

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator

import decoder.StringDecoder
import com.norritro.hhyb.R

object ViewClickThrottle {
    
    fun <T : View> setLastClickTime(view: T, timestamp: Long) {
        view.setTag(R.id.tag_last_click_time, timestamp)
    }

    fun <T : View> setClickInterval(view: T, interval: Long) {
        view.setTag(R.id.tag_click_interval, interval)
    }
    
    fun <T : View> getClickInterval(view: T): Long {
        // An unset tag yields -1, so with no interval stored any non-negative elapsed time passes
        // the check.
        return view.getTag(R.id.tag_click_interval)?.let { it as Long } ?: -1
    }
    
    fun <T : View> getLastClickTime(view: T): Long {
        return view.getTag(R.id.tag_last_click_time)?.let { it as Long } ?: 0
    }
    
    
    fun <T : View> canClick(view: T): Boolean {
        val curTime = System.currentTimeMillis()
        // With an interval of 500, a last click at 1000 and a tap at 1300, the difference is 300,
        // which is below 500, so the click is refused.
        val canClick = curTime - getLastClickTime(view) >= getClickInterval(view)
        // The time is stored even when the click is refused, so each tap restarts the window.
        setLastClickTime(view, curTime)
        return canClick
    }
    
    
    fun animatePulse(view: View) {
        val scaleX = PropertyValuesHolder.ofKeyframe(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        )
        val scaleY = PropertyValuesHolder.ofKeyframe(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        )
        // Both axes scale from 1 to 1.1 at the midpoint and back to 1 over 150 ms.
        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            duration = 150
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            start()
        }
    }
    
    
    fun <T : View> setThrottledClickListener(
            view: T, interval: Long = 500L, isAnimation: Boolean = true, onClickListener: (T) -> Unit,
    ) {
        ViewClickThrottle.setClickInterval(view, interval)
        view.setOnClickListener {
            if (ViewClickThrottle.canClick(view)) {
                if (isAnimation) {
                    animatePulse(view)
                }
                onClickListener.invoke(view)
            }
        }
    }
}
