/*
 * Maps 0 to 0, 0.5 to 0.5 and 1 to 1, moving slowest at both ends.
 */
package app.util

import android.animation.TimeInterpolator
import kotlin.math.cos

/** Eases in and out over the whole pulse: 0 → 1 along half a cosine wave. */
class PulseInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float =
        ((1 - cos(Math.PI * input)) / 2).toFloat()
}
