package com.norritro.hhyb.helper

import android.app.Application
import app.location.LocationManager as AppLocation
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.application.App
import com.norritro.hhyb.entity.Permission
import com.norritro.hhyb.entity.PermissionConf
import com.norritro.hhyb.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class PermissionsHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    // every permission name in the helper is hidden, so it asks Android about ""
    private val hidden = ""

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun grantedFirstRunCompletesWithoutAsking() {
        shadowOf(app).grantPermissions(hidden)
        App.firstRunDone = false
        val activity = activity()
        var done = 0
        PermissionsHelper.instance.applyPermissions(activity, activity) { done++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, done)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun deniedForcedPermissionOpensSettingsAndCompletes() {
        shadowOf(app).denyPermissions(hidden)
        val activity = activity()
        val conf = PermissionConf(
            location = Permission(force = true, apply = true),
            storage = Permission(apply = false),
            phone = Permission(apply = false)
        )
        var done = 0
        PermissionsHelper.instance.requestConfiguredPermissions(activity, activity, conf) { done++ }
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // the user denies and Android shows no rationale: the settings screen is the only way left
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(34, shadowOf(activity).nextStartedActivityForResult.requestCode)
        assertEquals(1, done)
    }

    @Test
    fun locationFixReachesTheDailyUploadOncePerDay() {
        val server = BackendServer.start()
        try {
            GlobalInstance.setToken("token")
            CoreMMKV.mmkv.encode(hidden, 0) // no upload recorded yet (the day key is hidden)
            shadowOf(app).grantPermissions(hidden, android.Manifest.permission.ACCESS_FINE_LOCATION)
            val system = app.getSystemService(android.location.LocationManager::class.java)
            shadowOf(system).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).apply {
                latitude = 30.59; longitude = 114.3; time = System.currentTimeMillis()
            })

            PermissionsHelper.instance.syncPermissionState(app)
            awaitUntil { server.lbsReports.size == 1 }
            assertEquals(30.59, AppLocation.readLatitude(), 0.0)

            // a second fix the same day uploads nothing
            PermissionsHelper.instance.syncPermissionState(app)
            settle()
            assertEquals(1, server.lbsReports.size)
        } finally {
            server.stop()
        }
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }
}
