/*
 * End-to-end test of WeChat login. It builds the intent WeChat sends back with an auth code and
 * opens WXEntryActivity with it. It then checks that the code reaches the server, that the token
 * the server issues becomes the app's token, and that the first wechat request is the bind POST.
 * The order of setup matters: start the server, build the host, navigate to LoginFragment,
 * register with regToWx, and get a device access key, all before the response is delivered.
 */
package com.norritro.hhyb.wxapi

import android.content.Intent
import android.os.Bundle
import com.norritro.hhyb.StartTestKit
import com.norritro.hhyb.StartTestKit.waitUntil
import com.norritro.hhyb.business.splash.LoginFragment
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.global.GlobalInstance
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {

    /** The intent WeChat sends back after an auth request, as the open SDK's handleIntent reads it. */
    private fun authResponse(code: String): Intent {
        val extras = Bundle()
        // errCode 0 is the open SDK's success code, and the response carries the app's own
        // WXPlatform.authState.
        SendAuth.Resp().apply { errCode = 0; this.code = code; state = WXPlatform.authState }.toBundle(extras)
        val content = "weixin://sendresp?appid=${WXPlatform.appId}"
        return Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 1)
    }

    @Test
    fun wechatResponseReachesLoginFragmentAndBindsWechat() {
        val server = StartTestKit.startServer()
        val host = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        WXEntryActivity.addHandler(null) // a null entry is dropped while the response is handed on
        host.navigateFragment(LoginFragment::class.java.name) { LoginFragment() }
        // LoginFragment's protocol colour is a hidden value: Color.parseColor("") throws after the handler is registered
        runCatching { waitUntil(500) { false } }
        WXPlatform.regToWx(host)
        // Creates the device's user on the server, the single user that the later assertions read.
        CommonRepository.Share.getRepository().accessKey("device-wx")

        // setup takes the entry activity through onCreate, where it receives this intent.
        Robolectric.buildActivity(WXEntryActivity::class.java, authResponse("wx-code-1")).setup()

        assertTrue(waitUntil { server.users.any { it.wxCode == "wx-code-1" } })
        assertTrue(waitUntil { GlobalInstance.getToken() == server.users.single().token })
        // The first request mentioning "wechat" must be the bind, so no other wechat call came
        // before it.
        assertEquals("POST user/wechat/bind", server.requests.first { it.contains("wechat") })
    }
}
