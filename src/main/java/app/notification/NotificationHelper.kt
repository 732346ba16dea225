/*
 * Builds collapsed and expanded RemoteViews and a PendingIntent that opens AppActivity, then posts
 * them through NotificationBuilder as an ongoing notification. The views and the intent live in
 * object-level fields that show fills before postNotification reads them, so show must run first.
 * When notifications are enabled, an analytics event follows the post.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import analytics.AnalyticsReporter
import com.norritro.hhyb.R
import decoder.StringDecoder
import app.util.SystemUtils
import org.cocos2dx.javascript.AppActivity

@SuppressLint("StaticFieldLeak")
object NotificationHelper {

    private var smallView: RemoteViews? = null

    private var bigView: RemoteViews? = null

    private var clickIntent: PendingIntent? = null

    fun show(context: Context?, text: String?, notificationId: Int) {

        // A null context ends the call before anything is built or reported.
        context ?: return

        smallView = RemoteViews(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.layout.notification_small)
        bigView = RemoteViews(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.layout.notification_big)

        val intent = Intent(context, AppActivity::class.java).apply {
            // An existing AppActivity is brought forward, with the activities above it cleared,
            // instead of a new instance being stacked.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // A unique action makes each Intent compare as different, so getActivity creates a new
            // PendingIntent rather than matching an earlier one.
            action = System.currentTimeMillis().toString()
        }

        clickIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        postNotification(context, text, notificationId)

        // The report depends only on the enabled check, not on whether posting succeeded.
        if (SystemUtils.areNotificationsEnabled()) {
            AnalyticsReporter.trackTriple(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        }

    }

    private fun postNotification(context: Context?, text: String?, notificationId: Int) {
        // text is passed as the channel id, not as content, so it must be non-null on Android O
        // and above.
        NotificationBuilder.create(context!!, text, notificationId)
                .applyViews(clickIntent, smallView, bigView)
                .show(true)
    }

}
