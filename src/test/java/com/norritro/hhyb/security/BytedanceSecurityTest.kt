/*
 * Robolectric tests for BytedanceSecurity.report. With a code, the report is posted to the server
 * as a map and also recorded by MetaSec; without a code, only MetaSec sees it. Each test starts
 * its own server, signs in account 1 and calls initMetaSec first, which sets deviceNo to
 * IdProvider's device id.
 */
package com.norritro.hhyb.security

import android.os.Looper
import com.norritro.hhyb.application.App
import identity.IdProvider
import metasec.MetaSecUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class BytedanceSecurityTest {

    @Test
    fun reportWithACodePostsItsMapToTheServer() {
        val server = BackendServer.start()
        BackendServer.Account(1, "dev-1", "tk-1").also { server.users.add(it); server.session = it }
        BytedanceSecurity.initMetaSec(App.instance)
        assertEquals(IdProvider.getDeviceId(), BytedanceSecurity.deviceNo)

        BytedanceSecurity.report("withdraw", 2, "too fast", 1)

        // The post arrives asynchronously, so the test polls for up to 10 s, idling the main
        // looper every 20 ms.
        val end = System.currentTimeMillis() + 10_000
        while (server.securityEvents.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // "" keys: the map keeps its last entry, the message
        assertEquals("too fast", server.securityEvents.single().get("")?.asString)
        assertTrue(MetaSecUtils.get("").reports.contains("withdraw"))
    }

    @Test
    fun reportWithoutACodeOnlyReachesMetaSec() {
        val server = BackendServer.start()
        BackendServer.Account(1, "dev-1", "tk-1").also { server.users.add(it); server.session = it }
        BytedanceSecurity.initMetaSec(App.instance)

        BytedanceSecurity.report("login")
        // There is no event to wait for, so a fixed 300 ms pause and an idle give a stray post
        // time to arrive before the test checks that none did.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(MetaSecUtils.get("").reports.contains("login"))
        assertTrue(server.securityEvents.isEmpty())
    }
}
