package com.norritro.hhyb.helper.share

import com.norritro.hhyb.business.ScreenTestSupport.await
import com.norritro.hhyb.business.ScreenTestSupport.host
import com.norritro.hhyb.business.ScreenTestSupport.server
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HShareTest {

    // Channel keys and target components are hidden (""): the channel takes the friend/app branch, whose target
    // ComponentName("", "") never resolves, so the code answers with its own toast text "" (nothing shown).
    @Test
    fun shareFetchesUrlAndUserThenStopsAtTheUnresolvableTarget() {
        val (server, _) = server()
        val host = host()
        HShare.share(host, "")
        await("share url and user") { server.requests.containsAll(listOf("GET invite/shareUrl", "GET user/message")) }
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }
}
