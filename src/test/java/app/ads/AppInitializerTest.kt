/*
 * Robolectric tests of AppInitializer.initSdk. When the config allows ads, the SDK scheduler gets
 * the context, the app id from ProConfigs and the three ad-network ids, and the user is marked
 * ready. When marketReview is false, the TT id never reaches the scheduler. Each test sets
 * GlobalInstance.commonConfig first, since initSdk reads it.
 */
package app.ads

import android.os.Looper
import app.adsdk.SyncScheduler
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.entity.AndroidAdConf
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.global.GlobalInstance
import identity.IdProvider
import metasec.MetaSecUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Test
    fun initSdkStartsTheSdkWithTheConfigIdsAndTheUserBecomesReady() {
        GlobalInstance.commonConfig = CommonConfig(
            marketReview = true,
            androidAdConf = AndroidAdConf(gdtAppId = "gdt-7", ksAppId = "ks-7", ttAppId = "tt-7")
        )

        AppInitializer.initSdk(true, "test")

        val core = SyncScheduler.getInstance()
        assertTrue(AppInitializer.isUserReady())
        assertNotNull(core.context)
        // The scheduler and its user property must carry the same app id.
        assertEquals(ProConfigs.secondaryNumber, core.appId)
        assertEquals(ProConfigs.secondaryNumber, core.userProperty!!.appid)
        assertTrue(core.userProperty!!.isColdBoot)
        assertEquals("gdt-7", core.gdtAppId)
        assertEquals("ks-7", core.ksAppId)
        assertEquals("tt-7", core.ttAppId)
        // with TT, the security SDK starts and the id observer hands it the device id
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(IdProvider.getDeviceId(), MetaSecUtils.get("").deviceId)
    }

    @Test
    fun noAdsConfigLeavesTheSdkAlone() {
        // marketReview == false is the "no ads" state: initSdk returns at once
        GlobalInstance.commonConfig = CommonConfig(
            marketReview = false,
            androidAdConf = AndroidAdConf(ttAppId = "tt-none")
        )

        AppInitializer.initSdk(false, "test")

        // Only checks that this config's TT id did not reach the scheduler. Because the scheduler
        // is a shared singleton, a value left by another test still passes.
        assertFalse("tt-none" == SyncScheduler.getInstance().ttAppId)
    }
}
