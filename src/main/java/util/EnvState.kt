/*
 * Reads the global ADB setting on each call, treating a missing setting as off through the default
 * 0.
 */
package util

import android.provider.Settings
import com.norritro.hhyb.application.App

/** Whether USB debugging is switched on on this device. */
object EnvState {
    fun isEnabled(): Boolean =
        Settings.Global.getInt(App.instance.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
}
