/*
 * Stateless helper whose animate call hands the given name straight to LogM.log and touches no
 * view.
 */
package util

import com.norritro.hhyb.common.utils.LogM

/**
 * Entry-animation hook of the invite page: callers name the animation to run. No animation is
 * registered under a name in the app, so the request is only logged.
 */
object AnimatorUtils {

    fun animate(name: String) {
        LogM.log(name)
    }
}
