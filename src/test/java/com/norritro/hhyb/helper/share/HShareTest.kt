/*
 * Robolectric test of HShare. share fetches the share URL and the user message from the shared
 * server and starts no activity. Sending a cached poster made from a null bitmap to an uninstalled
 * friend target must not crash and must send nothing to the game bridge.
 */
package com.norritro.hhyb.helper.share

import com.norritro.hhyb.business.ScreenTestSupport.await
import com.norritro.hhyb.business.ScreenTestSupport.host
import com.norritro.hhyb.business.ScreenTestSupport.server
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import org.junit.Assert.assertEquals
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
        // No started activity means the share stopped before handing anything to another app.
        assertNull(shadowOf(host).nextStartedActivityForResult)

        // the level poster goes to the friend target, here not installed: no crash, and the game hears of no share
        shadowOf(host.application).checkActivities(true)
        // Bridge calls are counted before the share, so any call the share makes shows up as
        // growth.
        val calls = NativeCallCocosBridge.calls.size
        HShare.shareFileToFriend(host, HShare.saveBitmapToCache(null, 0))
        assertNull(shadowOf(host).nextStartedActivityForResult)
        assertEquals(calls, NativeCallCocosBridge.calls.size)
    }
}
