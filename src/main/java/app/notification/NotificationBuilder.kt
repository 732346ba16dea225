/*
 * Builds and posts one notification with custom RemoteViews on a channel whose id the caller
 * supplies. The Factory's create must run first, since it fills the manager, context, id and
 * channel fields that the other methods read. applyViews must then run before show, because show
 * returns without posting while the builder is null. On Android O and above, applyViews also
 * registers the channel. show either posts an ongoing, non-clearable notification or passes the
 * plain build to postNotification.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.norritro.hhyb.R
import decoder.StringDecoder

class NotificationBuilder {

    companion object Factory {

        fun create(
                context: Context,
                channelId: String?,
                notificationId: Int
        ): NotificationBuilder =
                NotificationBuilder().also {
                    // The cast throws if the lookup returns null or a service of another type.
                    it.notificationManager = context.applicationContext.getSystemService(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())) as NotificationManager
                    it.notificationId = notificationId
                    it.context = context
                    it.channelId = channelId
                }

    }

    /**
     * Stays null until applyViews runs; show checks it before building.
     */
    private var builder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    private var channelId: String? = null
    /**
     * Used for every notify call, so posting again with the same id replaces the earlier
     * notification.
     */
    private var notificationId: Int = 0
    private var notification: Notification? = null
    private var context: Context? = null

    internal fun applyViews(
            intent: PendingIntent?,
            vararg views: RemoteViews?
    ): NotificationBuilder {
        // Channels exist only from Android O; below it the channel id is unused, and silence comes
        // from a single-zero vibration pattern and a null sound on the builder itself.
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId)
            // Both non-null assertions throw if create was given a null channel id or if create
            // was skipped.
            NotificationCompat.Builder(context!!, channelId!!)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentIntent(intent)
        } else {
            NotificationCompat.Builder(context!!)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setVibrate(longArrayOf(0L))
                    .setSound(null)
                    .setContentIntent(intent)
        }

        // views is indexed directly, so at least two entries must be passed: the collapsed view
        // first and the expanded view second.
        if (views[1] != null) {
            builder?.setCustomBigContentView(views[1])
        }
        if (views[0] != null) {
            builder?.setCustomContentView(views[0])
        }
        return this
    }

    /**
     * Registers the notification channel; one particular channel id gets
     * lights, vibration and sound turned off.
     *
     * @param channelId Channel id.
     */
    @SuppressLint("NewApi")
    internal fun createChannel(channelId: String?) {
        val channel = NotificationChannel(
                channelId,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                NotificationManager.IMPORTANCE_DEFAULT)
        // Only a channel whose id equals this decoded value is made silent. Re-registering an
        // existing id updates only its name and description, so these settings apply only when the
        // channel is first created.
        if (channelId == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
        }
        channel.description = channelId
        notificationManager?.createNotificationChannel(channel)
    }

    internal fun show(isSync: Boolean) {
        if (builder == null || notificationManager == null) return
        // With isSync the three flags are OR-ed into the built flags and the result is kept in the
        // notification field; otherwise the build is posted unmodified and not stored.
        if (isSync) {
            notification = builder!!.build()
            if (notification == null) return
            // Ongoing notification that cannot be cleared by the user
            notification!!.flags = notification!!.flags or (Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR or Notification.FLAG_FOREGROUND_SERVICE)
            notificationManager?.notify(notificationId, notification)
        } else {
            postNotification(builder!!.build())
        }
    }

    /**
     * 显示notification
     *
     * @param notify notification
     */
    internal fun postNotification(notify: Notification?) {
        // Returns quietly when no manager was set by create.
        if (notificationManager == null) {
            return
        }
        notificationManager?.notify(notificationId, notify)
    }

}
