// Stand-in for the device-token SDK's TokenApi.TokenFetcher (vendor SDK, not on Maven Central):
// the token is a stable name-based UUID of the device's ANDROID_ID and the app's package, delivered on the main thread.
package TokenApi

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import java.util.UUID

object TokenFetcher {

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = context != null

    @JvmStatic
    fun fetch(context: Context?, listener: TokenListener) {
        val handler = Handler(Looper.getMainLooper())
        if (context == null) {
            handler.post { listener.onError(IllegalStateException("no context")) }
            return
        }
        val app = context.applicationContext ?: context
        Thread {
            try {
                val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
                if (androidId.isNullOrEmpty()) {
                    handler.post { listener.onError(IllegalStateException("no device id")) }
                } else {
                    val token = UUID.nameUUIDFromBytes((androidId + app.packageName).toByteArray()).toString()
                    handler.post { listener.onSuccess(token) }
                }
            } catch (e: Exception) {
                handler.post { listener.onError(e) }
            }
        }.start()
    }
}
