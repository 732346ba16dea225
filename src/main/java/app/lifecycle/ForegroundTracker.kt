/*
 * Counts started activities to detect when the app moves between foreground and background, and
 * notifies an optional listener on each change. When the app enters the foreground, it may refresh
 * sync and it records a start time. When the app goes to the background, it reports that start
 * time, the stop time and their difference.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import analytics.AnalyticsReporter
import com.norritro.hhyb.global.GlobalInstance
import com.ss.android.downloadlib.activity.TTDelegateActivity
import sync.SyncScheduler

class ForegroundTracker( val listener: ForegroundListener? = null) :
  Application.ActivityLifecycleCallbacks {
  /**
   * Raised in onActivityStarted and lowered in onActivityStopped; a value of zero or less means no
   * activity is visible.
   */
  var startedActivityCount = 0
  private var isForeground = false
  private var startTimeMillis = 0L
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
  override fun onActivityDestroyed(activity: Activity) = Unit
  override fun onActivityPaused(activity: Activity) = Unit
  override fun onActivityResumed(activity: Activity) = Unit
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

  override fun onActivityStarted(activity: Activity) {
    startedActivityCount++
    if (startedActivityCount > 0 && !isForeground) {
      // A sync refresh runs only when ads are not to be shown and the user property has a non-null
      // product.
      if (!GlobalInstance.shouldShowAds()) {
        if (SyncScheduler.getInstance().userProperty?.product != null) {
          SyncScheduler.getInstance().refreshSync()
        }
      }
      isForeground = true
      listener?.onForeground()
      // Read again in onActivityStopped to work out the session length.
      startTimeMillis = System.currentTimeMillis()
    }
  }

  override fun onActivityStopped(activity: Activity) {
    startedActivityCount--
    if (startedActivityCount <= 0) {
      val currentTimeMillis = System.currentTimeMillis()
      // Returning here leaves isForeground true even though the counter was already lowered. The
      // next start then does not count as a new foreground, and the old start time is kept.
      if (activity.javaClass.simpleName == TTDelegateActivity::class.java.simpleName) {
        return
      }
      isForeground = false
      listener?.onBackground()
      // For example, a start at 1000 and a stop at 61000 reports a duration of 60000 ms.
      AnalyticsReporter.trackLongs(startTimeMillis, currentTimeMillis, currentTimeMillis - startTimeMillis)
    }
  }
  interface ForegroundListener {
    fun onForeground()
    fun onBackground()
  }
}
