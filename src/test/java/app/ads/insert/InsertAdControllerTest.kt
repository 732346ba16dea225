/*
 * Robolectric tests of InsertAdController, the interstitial ad rendered into a given container
 * whose close button has id iv_close. SdkAdLoader exposes static switches (failReason,
 * insertRenderType) that steer the load, and tearDown restores them to null and 3. Loads finish
 * through posts on the main looper, so each test idles it before asserting.
 */
package app.ads.insert

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import app.ads.AppInitializer
import app.ads.InsertAdManager
import com.coohua.adsdkgroup.model.CAdData
import com.dreamlin.widget.radius.RadiusImageView
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.norritro.hhyb.entity.AndroidAdConf
import com.norritro.hhyb.helper.ad.base.AdVideo
import com.norritro.hhyb.R
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.global.GlobalInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.cocos2dx.javascript.AppActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InsertAdControllerTest {

    /**
     * JUnit builds a new instance per test, so the activity, container and close button are fresh
     * every time.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity)
    /**
     * Carries the id the controller looks up to wire closing; it is added in setUp, so the
     * container starts with one child.
     */
    private val closeButton = ImageView(activity).apply { id = R.id.iv_close }

    @Before
    fun setUp() {
        GlobalInstance.commonConfig = CommonConfig(marketReview = true)
        container.addView(closeButton)
    }

    @After
    fun tearDown() {
        // Runs even when a test fails, so switches changed by one test never leak into the next.
        SdkAdLoader.failReason = null
        SdkAdLoader.insertRenderType = 3
    }

    @Test
    fun insertAdRendersIntoItsContainerAndClosingRemovesIt() {
        var closed = 0
        // Callbacks are attached before loadAd, which starts the load that later reports through
        // them.
        val controller = InsertAdController.create(activity, "page", 0, container, 21, 350, 650)
            .setCloseCallback { closed++ }
            .loadAd()
        // Runs the posted load steps so the result is in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // The close button plus the rendered ad view at index 1.
        assertEquals(2, container.childCount)
        val ad = container.getChildAt(1)
        // The controller keeps a reference to the view it rendered as adData.placeholder.
        assertEquals(ad, controller.adData!!.placeholder)

        // The click removes the ad view, clears placeholder and calls the close callback exactly
        // once.
        closeButton.performClick()

        assertEquals(1, container.childCount)
        assertNull(controller.adData!!.placeholder)
        assertEquals(1, closed)
    }

    @Test
    fun failedLoadCallsTheFailCallbackAndDrawsNothing() {
        // Any non-null failReason makes the next load fail with that text.
        SdkAdLoader.failReason = "timeout"
        var failed: String? = null
        InsertAdController.create(activity, "page", 0, container, 21, 350, 650)
            .setFailCallback { failed = it }
            .loadAd()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("timeout", failed)
        // Only the close button remains, because a failed load adds no view.
        assertEquals(1, container.childCount)
    }

    @Test
    fun fullScreenInsertWaitsWhileTheGameIsNotInFrontThenShows() {
        // The config's insert value equals the 21 passed to create below.
        GlobalInstance.commonConfig = CommonConfig(marketReview = true, androidAdConf = AndroidAdConf(insert = 21))
        // Render type 4 is the full-screen path, which waits for the game activity to be in front.
        SdkAdLoader.insertRenderType = 4
        AdVideo.isLoading = false
        // Set up and then paused, so the game is not in front when the ad arrives.
        val game = Robolectric.buildActivity(AppActivity::class.java).setup().pause()

        val controller = InsertAdController.create(game.get(), "page", 0, container, 21, 350, 650).loadAd()
        shadowOf(Looper.getMainLooper()).idle()
        // The loaded ad is queued in InsertAdManager.pendingTasks and nothing is rendered yet.
        assertTrue(InsertAdManager.pendingTasks.contains(controller))
        assertNull(controller.adData!!.placeholder)

        game.resume()
        // After resume, runPendingTasks empties the queue and attaches the ad view to a parent.
        InsertAdManager.runPendingTasks()

        assertTrue(InsertAdManager.pendingTasks.isEmpty())
        assertNotNull(controller.adData!!.placeholder!!.parent)
    }

    @Test
    fun videoMaterialNativeAdsReportTheirShow() {
        // Supplies the view with id adImageView that the native-ad binder looks up in the
        // container.
        container.addView(RadiusImageView(activity).apply { id = R.id.adImageView })
        val video = CAdData<Any>().apply { materialType = 10001 }
        // Both the normal and the detail variant of provider 1 must report exactly one show; the
        // counter restarts for each variant.
        for (detail in listOf(false, true)) {
            var shown = 0
            // setShowCallback returns the provider, so the call chains into bindAd. The assert
            // follows with no looper idle, so the show is reported during bindAd itself.
            AppInitializer.getProvider(1, detail)!!.setShowCallback { shown++ }.bindAd(video, activity, container)
            assertEquals(1, shown)
        }
    }
}
