/*
 * Sends AppActivity to the background and back with hotTime set to zero, so any time away is long
 * enough to bring up HotSplashFragment. The test checks that the fragment was added with an ad
 * view in its container. It then checks that the fragment is gone once the main looper has run six
 * seconds of delayed work.
 */
package com.norritro.hhyb.business.splash

import android.os.Looper
import com.norritro.hhyb.StartTestKit
import com.norritro.hhyb.entity.AndroidAdConf
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HotSplashTest {

    @Test
    fun returningAfterTheHotTimeShowsTheSplashAdUntilItEnds() {
        StartTestKit.startServer()
        // With hotTime 0 the 5 ms spent stopped passes the threshold. The androidAdConf splash
        // setting gives the splash an ad entry to show.
        GlobalInstance.commonConfig = CommonConfig(hotTime = 0, marketReview = true, androidAdConf = AndroidAdConf(splash = 7))
        val host = Robolectric.buildActivity(AppActivity::class.java).setup()
        host.pause().stop()
        Thread.sleep(5)
        host.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val splash = host.get().supportFragmentManager.findFragmentByTag(HotSplashFragment::class.java.name) as HotSplashFragment?
        assertNotNull(splash)
        assertTrue(splash!!.binding.adContainer.childCount > 0)

        // Runs the delayed tasks of the next six seconds, enough for the ad to end and for the
        // fragment to be removed.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        assertNull(host.get().supportFragmentManager.findFragmentByTag(HotSplashFragment::class.java.name))
    }
}
