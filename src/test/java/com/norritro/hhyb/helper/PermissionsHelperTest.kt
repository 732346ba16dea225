/*
 * Robolectric tests for PermissionsHelper. On a first run, applyPermissions must call its
 * completion block exactly once, whether the permission is granted or denied. syncPermissionState,
 * given a simulated GPS fix, must upload one location report per day to a local BackendServer.
 * Each first-run test resets App.firstRunDone before building its activity. Callbacks are posted
 * to the main looper, so each test idles that looper before asserting. The upload test needs a
 * server token from user/accessKey before it calls the helper.
 */
package com.norritro.hhyb.helper

import android.app.Application
import app.location.LocationManager as AppLocation
import android.location.Location
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.application.App
import com.norritro.hhyb.global.GlobalInstance
import org.junit.Assert.assertEquals
import com.norritro.hhyb.business.ScreenTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class PermissionsHelperTest {

    /**
     * The Robolectric application; shadowOf(app) grants or denies permissions for the whole test
     * process.
     */
    private val app = RuntimeEnvironment.getApplication()

    // every permission name in the helper is hidden, so it asks Android about ""
    private val hidden = ""

    /**
     * Builds a FragmentActivity and takes it through create, start and resume, so the helper gets
     * a live activity.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun grantedFirstRunCompletesWithoutAsking() {
        shadowOf(app).grantPermissions(hidden)
        App.firstRunDone = false
        val activity = activity()
        var done = 0
        // The counter shows how many times the block ran; asserting 1 rules out both a missed call
        // and a double call.
        PermissionsHelper.instance.applyPermissions(activity, activity) { done++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, done)
        // A null last-requested permission means no runtime permission request was started.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun deniedFirstRunCompletesThroughTheDeviceBranch() {
        shadowOf(app).denyPermissions(hidden)
        App.firstRunDone = false
        val activity = activity()
        var done = 0
        // the hidden "sixth check" compares "" with "", so the XXPermissions branch is taken and reports the denial
        PermissionsHelper.instance.applyPermissions(activity, activity) { done++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, done)
    }

    @Test
    fun locationFixReachesTheDailyUploadOncePerDay() {
        val server = BackendServer.start()
        try {
            // a signed-in user on the server
            val login = URL(server.baseUrl + "user/accessKey?deviceId=lbs").readText()
            // Takes the first "tk-" token with digits and dashes from the raw response text; the
            // !! fails the test at once if the response has none.
            GlobalInstance.setToken(Regex("tk-[0-9-]+").find(login)!!.value)
            CoreMMKV.mmkv.encode(hidden, 0) // no upload recorded yet (the day key is hidden)
            // Fine location is granted as well, so the helper may read the position.
            shadowOf(app).grantPermissions(hidden, android.Manifest.permission.ACCESS_FINE_LOCATION)
            val system = app.getSystemService(android.location.LocationManager::class.java)
            // The fix carries the current time, so it reads as a fresh reading at 30.59, 114.3.
            shadowOf(system).simulateLocation(Location(android.location.LocationManager.GPS_PROVIDER).apply {
                latitude = 30.59; longitude = 114.3; time = System.currentTimeMillis()
            })

            PermissionsHelper.instance.syncPermissionState(app)
            // Polls for up to 3000 ms until the server holds exactly one report.
            ScreenTestSupport.await("the location upload", 3000) { server.lbsReports.size == 1 }
            // A zero delta checks that the stored latitude is exactly the simulated 30.59.
            assertEquals(30.59, AppLocation.readLatitude(), 0.0)

            // a second fix the same day uploads nothing
            PermissionsHelper.instance.syncPermissionState(app)
            // There is no event to wait for here, so a fixed settle gives a stray second upload
            // time to arrive before the count is checked.
            settle()
            assertEquals(1, server.lbsReports.size)
        } finally {
            server.stop()
        }
    }

    private fun settle() {
        // Twenty rounds of idling plus a 50 ms sleep each, about one second, so background work
        // and anything it posts back both get to run.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

}
