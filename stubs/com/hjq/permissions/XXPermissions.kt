// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (JitPack only): answers from Android's granted state.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val context: Context) {

    private val permissions = mutableListOf<String>()

    fun permission(list: List<String>): XXPermissions = apply { permissions.addAll(list) }

    /**
     * Calls [callback]`.onGranted(all, true)` when every permission is granted, else `onDenied(denied, doNotAskAgain)`,
     * doNotAskAgain being true when a denied one may not be asked again (no rationale from an activity).
     */
    fun request(callback: OnPermissionCallback) {
        // Unlike XXPermissions, which shows the system dialog for ungranted permissions and
        // answers after the user chooses, this stub asks nothing and answers at once.
        val asked = permissions.distinct()
        val denied = asked.filter { !isGranted(context, it) }
        if (denied.isEmpty()) {
            callback.onGranted(asked, true)
            return
        }
        val activity = context as? Activity
        val doNotAskAgain = activity != null && denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        callback.onDenied(denied, doNotAskAgain)
    }

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
