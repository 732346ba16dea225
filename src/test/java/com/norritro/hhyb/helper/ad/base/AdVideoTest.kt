/*
 * Robolectric tests of AdVideo's reward-video flow against a local BackendServer: a shown video
 * confirmed in a dialog, a video played by the SDK, and a failed load. setUp starts the server,
 * signs in account 1 with token "tk-1", sets marketReview in the common config, initialises the ad
 * SDK and builds an AppActivity. The shared callback records each completion and then asks
 * GetAdRewardUseCase for the reward. That request is asynchronous, so tests wait for reward to
 * become non-null. AdVideo.isLoading and SdkAdLoader.failReason are static, so the first is reset
 * before each test and the second after.
 */
package com.norritro.hhyb.helper.ad.base

import ad.reward.GetAdRewardUseCase
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.ads.AppInitializer
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.dreamlin.data_core.functional.Either
import com.norritro.hhyb.entity.AdReward
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.helper.ad.report.AdRepository
import kotlinx.coroutines.GlobalScope
import org.cocos2dx.javascript.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.norritro.hhyb.business.ScreenTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import videoad.VideoCompleteCallback
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdVideoTest {

    private lateinit var server: BackendServer
    private lateinit var account: BackendServer.Account
    private lateinit var activity: AppActivity
    /**
     * One (ecpm, adId) pair per videoComplete call: the dialog path gives 100 to 0, and the SDK
     * path gives 0 to 31.
     */
    private val completions = mutableListOf<Pair<Int, Int>>()
    /**
     * Null until the reward request answers, Right on success; the failure test checks that it
     * stays null.
     */
    private var reward: Either<Exception, AdReward>? = null

    /** The game's hand-off: a completed video is reported to the server for its reward. */
    private val callback = object : VideoCompleteCallback() {
        override fun videoComplete(ecpm: Int, sdkVersion: String, adId: Int, hitId: String?) {
            completions.add(ecpm to adId)
            // Asks for the reward for position 3 with "sign"; the result comes back later through
            // the lambda.
            GetAdRewardUseCase(AdRepository.Share.repository)(AdRepository.AdRequest("sign", 3), GlobalScope) { reward = it }
        }
    }

    @Before
    fun setUp() {
        server = BackendServer.start()
        // Setting session makes the server treat incoming requests as coming from this account.
        account = BackendServer.Account(1, "dev-1", "tk-1").also { server.users.add(it); server.session = it }
        GlobalInstance.commonConfig = CommonConfig(marketReview = true)
        AppInitializer.initSdk(true, "test")
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        // Static and kept between tests in one process, so a true value left by an earlier test
        // would carry over.
        AdVideo.isLoading = false
    }

    @After
    fun tearDown() {
        // Cleared so that only the test that sets it sees failing loads.
        SdkAdLoader.failReason = null
    }


    @Test
    fun shownVideoConfirmedRewardIsReportedAndCreditsTheBalance() {
        // Only this test passes a TipList; the SDK-path tests pass null.
        AdVideo.create(activity, "page", 3, callback, 31, TipList()).show()
        shadowOf(Looper.getMainLooper()).idle()

        // "" makes ProConfigs.isMockVideo true: show() asks first, and OK completes the video
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ScreenTestSupport.await("the reward", 10_000) { reward != null }

        // The dialog path reports ecpm 100 and adId 0, not the 31 given to create.
        assertEquals(listOf(100 to 0), completions)
        assertTrue(reward is Either.Right)
        // The balance equals one reward's gold, so exactly one reward was credited.
        assertEquals(server.adRewardGold, account.balance)
        // single() fails if more than one reward was recorded, so this also proves the reward was
        // reported once.
        assertEquals(3, server.adRewards.single().position)
    }

    @Test
    fun sdkVideoRewardsOnCloseWithTheAdIdAndStopsLoading() {
        AdVideo.create(activity, "page", 3, callback, 31, null).loadAd(null)
        shadowOf(Looper.getMainLooper()).idle()
        // isLoading stays true from loadAd until the video ends.
        assertTrue(AdVideo.isLoading)
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        // The count includes the ad view that loadAd added to the content frame; closing the ad
        // must take away exactly one child.
        val shownCount = content.childCount

        // Moves the main looper's clock forward by the ad data's play length, so playback finishes
        // and the ad closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CAdVideoData.playMillis))
        ScreenTestSupport.await("the reward", 10_000) { reward != null }

        // The SDK path reports ecpm 0 together with the adId 31 passed to create.
        assertEquals(listOf(0 to 31), completions)
        assertFalse(AdVideo.isLoading)
        assertEquals(shownCount - 1, content.childCount)
        assertEquals(server.adRewardGold, account.balance)
    }

    @Test
    fun failedVideoLoadCallsTheFailCallbackWithoutReward() {
        // Makes the next load fail with this message.
        SdkAdLoader.failReason = "no fill"
        var failed: String? = null
        // setFailCallback returns the AdVideo, so the call chains into loadAd.
        AdVideo.create(activity, "page", 3, callback, 31, null).setFailCallback { failed = it }.loadAd(null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("no fill", failed)
        assertFalse(AdVideo.isLoading)
        assertTrue(completions.isEmpty())
        assertNull(reward)
    }
}
