/*
 * Keeps a boolean flag in MMKV, opens WebActivity on a built address, compares version strings
 * part by part and summarizes device memory. The object holds no state of its own: the flag lives
 * in CoreMMKV.mmkv, and each text constant comes from StringDecoder.decode when used. openWebPage
 * relies on UrlHelper.appendCommonParams for its query string.
 */
package app.dralalia.support

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.openActivityOption
import com.dreamlin.utils.ThreadUtils
import com.norritro.hhyb.common.component.WebActivity
import com.norritro.hhyb.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport

import decoder.StringDecoder

object AppUtils {

    init {
        // Decoded at class load; the results are not kept
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Writes true under the decoded key; no method here sets it back to false.
     */
    fun setFlagEnabled() {
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
    }

    /**
     * Reads the same decoded key and gives false when it was never written.
     */
    fun isFlagSet(): Boolean {
        return CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
    }

    /**
     * The address is the token suffix between two decoded pieces, plus the common parameters; the
     * bundle carries two string extras.
     */
    fun openWebPage(activity: NoBindActivity) {
        val url =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.getTokenSuffix() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val secret = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.openActivityOption(
            WebActivity::class.java,
            Bundle().apply {
                putString(
                    secret,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                putString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    UrlHelper.appendCommonParams(url)
                )
            }
        )
    }

    /**
     * Compares parts as integers, a missing part counting as 0, so parts [1, 2] and [1, 2, 0] give
     * 0 while [1, 3] against [1, 2, 9] gives 1 at the second part.
     */
    fun compareVersions(v1: String, v2: String): Int {
        val v1Parts = v1.split(*emptyArray<String>()).toTypedArray()
        val v2Parts = v2.split(*emptyArray<String>()).toTypedArray()

        val maxLength = maxOf(v1Parts.size, v2Parts.size)

        for (i in 0 until maxLength) {
            val n1: Int = try {
                if (i < v1Parts.size) v1Parts[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(
                    e,
                    ThreadUtils.mainThread
                )
                // An unparsable part on either side ends the comparison with -1 after reporting to
                // Bugly, indistinguishable from v1 being smaller.
                return -1
            }

            val n2: Int = try {
                if (i < v2Parts.size) v2Parts[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(
                    e,
                    ThreadUtils.mainThread
                )
                return -1
            }

            val diff = n1 - n2
            if (diff > 0) {
                return 1
            } else if (diff < 0) {
                return -1
            }
        }

        return 0
    }

    /**
     * Sizes are in MiB by integer division, so 4294967296 bytes gives 4096; used is total minus
     * available. Without an ActivityManager, a fixed decoded text is returned.
     */
    fun escribirMemoria(c: Context): String {
        val activityManager =
            c.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? ActivityManager
        return if (activityManager != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    memoryInfo.totalMem / (1024 * 1024) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (memoryInfo.totalMem - memoryInfo.availMem) / (1024 * 1024) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    memoryInfo.availMem / (1024 * 1024) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}
