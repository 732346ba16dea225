/*
 * Gathers small device and app-state helpers, most of which reach the process through the
 * App.instance singleton; getVibrator instead uses the Context it is given. The two component
 * checks build a ComponentName from decoded strings and hand it to hasResolvableActivity, which
 * asks the package manager whether any activity answers an explicit intent.
 * areNotificationsEnabled picks its check by SDK level. No state is kept between calls.
 */
package app.util

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Vibrator
import androidx.core.app.NotificationManagerCompat
import decoder.StringDecoder
import com.norritro.hhyb.application.App
import java.io.IOException
import java.io.InputStream

object SystemUtils {
    /**
     * True only when the component built from the two decoded names resolves to at least one
     * activity.
     */
    fun isComponentResolvable(): Boolean {
        return hasResolvableActivity(
            ComponentName(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
    }

    /**
     * Returns null when the asset cannot be opened or read, because the IOException is only
     * logged, or when BitmapFactory cannot decode the stream.
     */
    fun loadAssetBitmap(path: String): Bitmap? {
        val assetManager = App.instance.resources.assets
        var inputStream: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            inputStream = assetManager.open(path)
            bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return bitmap
    }

    /**
     * The cast throws if the service looked up by the decoded name is missing or is not a
     * Vibrator.
     */
    fun getVibrator(context: Context): Vibrator {
        return context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Vibrator
    }

    /**
     * Reports true on releases before KITKAT and whenever the reflective lookup fails, so callers
     * see false only when a check positively says notifications are off.
     */
    fun areNotificationsEnabled(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(App.instance).areNotificationsEnabled()
        }
        val methodName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fieldName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ops = App.instance.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as AppOpsManager
        val appInfo: ApplicationInfo = App.instance.getApplicationInfo()
        val pkg: String = App.instance.getApplicationContext().getPackageName()
        val uid: Int = appInfo.uid
        // Older releases: query the app op through reflection
        try {
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkMethod = appOpsClass.getMethod(methodName,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            // Reads the op code from an AppOpsManager field named by the decoded string.
            val opValue = appOpsClass.getDeclaredField(fieldName).get(Int::class.javaPrimitiveType)
            // The looked-up method takes the op code, uid and package name in that order, and any
            // mode other than MODE_ALLOWED counts as disabled.
            val value = checkMethod.invoke(ops, opValue as Int, uid, pkg) as Int
            return value == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Same check as isComponentResolvable, applied to a second decoded component name.
     */
    fun isAltComponentResolvable(): Boolean {

        return hasResolvableActivity(
                ComponentName(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
        )
    }

    /**
     * An explicit intent matches only the named component, so the result is false when the package
     * manager returns no match.
     */
    fun hasResolvableActivity(alias: ComponentName): Boolean {
        val intent = Intent().apply { component = alias }
        val resolvableActivities = App.instance.packageManager.queryIntentActivities(intent, 0)
        return resolvableActivities.size > 0

    }

}
