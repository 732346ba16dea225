/*
 * attach finishes the activity only when it isn't its task's root and its intent is a launcher
 * MAIN start; otherwise nothing changes.
 */
package guard

import android.app.Activity
import android.content.Intent

/** Closes a launcher start that lands on top of a running task instead of opening the splash twice. */
object LaunchGuard {
    fun attach(activity: Activity) {
        val intent = activity.intent ?: return
        if (!activity.isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            activity.finish()
        }
    }
}
