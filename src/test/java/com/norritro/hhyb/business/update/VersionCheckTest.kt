/*
 * Sets the test server to advertise version 7 with a description and asks AppActivity to check for
 * updates. The test then waits for OverlayUpdate to become the current fragment and checks that it
 * shows both values exactly as served.
 */
package com.norritro.hhyb.business.update

import com.norritro.hhyb.StartTestKit
import com.norritro.hhyb.StartTestKit.waitUntil
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {

    @Test
    fun newerVersionShowsTheUpdateOverlay() {
        val server = StartTestKit.startServer()
        server.version = 7
        server.versionDesc = "faster start"
        val host = Robolectric.buildActivity(AppActivity::class.java).setup().get()

        host.checkVersion(true)

        // The version request is asynchronous, so the test polls for the overlay instead of
        // checking right after checkVersion.
        assertTrue(waitUntil { host.getCurrentFragment() is OverlayUpdate })
        val overlay = host.getCurrentFragment() as OverlayUpdate
        assertEquals("7", overlay.binding.tvVersion.text.toString())
        assertEquals("faster start", overlay.binding.tvDesc.text.toString())
    }
}
