/*
 * Joins device id, current time in milliseconds and token suffix with '|', then Base64-encodes the
 * UTF-8 bytes with NO_WRAP so the value stays on one line.
 */
package app.crypto

import android.util.Base64
import com.dreamlin.device.DeviceInfo
import com.norritro.hhyb.global.GlobalInstance

// Builds the `sign` header: device, time and user, encoded for a header value.
object EncryptedLogger {

    @JvmStatic
    fun buildAndEncryptLog(): String {
        val log = "${DeviceInfo.getDeviceId()}|${System.currentTimeMillis()}|${GlobalInstance.getTokenSuffix()}"
        return Base64.encodeToString(log.toByteArray(), Base64.NO_WRAP)
    }
}
