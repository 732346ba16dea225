/*
 * Robolectric tests of SplashAdLoader. A successful load hands the splash data to the success
 * callback and adds one view to the container. The listener's onCompleted fires only once the
 * splash's show time has passed on the main looper clock. A failed load and a missing config
 * produce no view and no completion. tearDown resets the loader's static fail switch and the
 * shared strategy id.
 */
package app.ads.insert

import adcallback.AdListener
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.coohua.adsdkgroup.config.AdConfigData
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import org.junit.After
import com.norritro.hhyb.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAdLoaderTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity)
    /**
     * Counts onCompleted calls, the signal that the splash ended and the next screen may open.
     */
    private var completed = 0

    private val listener = object : AdListener() {
        override fun onFreeTraffic() {}

        override fun onCompleted() {
            completed++
        }
    }

    @After
    fun tearDown() {
        SdkAdLoader.failReason = null
        // Undoes strategy 3 from the config-less test, so the other tests run with strategy 0.
        AdConfigData.getInstance().strategyId = 0
    }

    @Test
    fun splashIsShownInTheContainerAndItsEndEntersTheNextScreen() {
        var loaded: CAdSplashData<*>? = null
        SplashAdLoader.create(activity, "", 0, container, 11, listener)
            .setSuccessCallback { loaded = it }
            .load()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(loaded)
        assertEquals(1, container.childCount)
        // Loading alone does not complete the splash.
        assertEquals(0, completed)

        // Advancing the looper clock by exactly CAdSplashData.showMillis makes the end fire once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CAdSplashData.showMillis))
        assertEquals(1, completed)
    }

    @Test
    fun failedLoadHandsTheReasonToTheFailCallback() {
        SdkAdLoader.failReason = "no fill"
        var failed: String? = null
        SplashAdLoader.create(activity, "", 0, container, 11, listener)
            .setFailCallback { failed = it }
            .load()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("no fill", failed)
        // Neither a view nor completion happens on failure, so the fail callback is the caller's
        // only signal.
        assertEquals(0, container.childCount)
        assertEquals(0, completed)
    }

    @Test
    fun insertStrategyWithoutAConfigLoadsNothingInsteadOfCrashing() {
        // No common config together with strategy 3 exercises the insert strategy without the
        // config it reads.
        GlobalInstance.commonConfig = null
        AdConfigData.getInstance().strategyId = 3
        var answered = false
        SplashAdLoader.create(activity, "", 0, container, 11, listener)
            .setSuccessCallback { answered = true }
            .setFailCallback { answered = true }
            .load()
        // Two seconds of looper time give any delayed callback the chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Neither callback runs and nothing is added; the loader gives up without throwing.
        assertFalse(answered)
        assertEquals(0, container.childCount)
    }
}
