/*
 * Exercises SplashViewModel's start-up chain against the test backend: access key, common config,
 * review status and user info. The tests also cover its retry and failure reporting and
 * SplashActivity's routes to AppActivity or the login page. Requests run off the main thread, so
 * each check waits with waitUntil on LiveData or GlobalInstance. A fresh server from StartTestKit
 * backs every test.
 */
package com.norritro.hhyb.business.splash

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.dreamlin.data_core.exceptions.ClientException
import com.norritro.hhyb.StartTestKit
import com.norritro.hhyb.StartTestKit.waitUntil
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    private lateinit var server: BackendServer
    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh view model with
     * empty LiveData.
     */
    private val vm = SplashViewModel()

    @Before
    fun setUp() {
        server = StartTestKit.startServer()
    }

    @Test
    fun stepsFetchAccessKeyConfigReviewAndUser() {
        server.inReview = true
        vm.fetchAccessKey()
        // The access-key step creates exactly one server account. GlobalInstance then holds that
        // account's token both as the token and as the current user's accessKey.
        assertTrue(waitUntil { server.users.size == 1 && GlobalInstance.getCurrentUser()?.accessKey == server.users[0].token })
        assertEquals(server.users[0].token, GlobalInstance.getToken())
        assertEquals(server.users[0].id, GlobalInstance.getCurrentUser()!!.id)

        vm.fetchConfig()
        assertTrue(waitUntil { vm.configData.value != null })
        // The config step stores the server's config in GlobalInstance, where hotTime arrives as
        // 150.
        assertEquals(150L, GlobalInstance.commonConfig!!.hotTime)

        vm.fetchReviewStatus()
        assertTrue(waitUntil { vm.reviewData.value == true })
    }

    @Test
    fun failedStepIsRetriedThenReported() {
        vm.fetchAccessKey(0)
        assertTrue(waitUntil { vm.accessKeyData.value != null })
        server.fail("config/common", 500, times = 1)
        // One injected 500 is absorbed by the retry these arguments allow, so configData arrives
        // and failedStep stays null.
        vm.fetchConfig(1, 0, 10)
        assertTrue(waitUntil { vm.configData.value != null })
        assertNull(vm.failedStep.value)

        server.fail("config/review", 500, times = 2)
        vm.fetchReviewStatus(1, 0, 10)
        // Two injected failures outlast that retry, so failedStep is set to 2 for the review step.
        assertTrue(waitUntil { vm.failedStep.value == 2 })
    }

    @Test
    fun expiredTokenShowsTheTokenDialog() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        splash.viewModel.fetchAccessKey(0)
        assertTrue(waitUntil { splash.viewModel.accessKeyData.value != null })
        assertTrue(waitUntil { GlobalInstance.getCurrentUser()?.accessKey == server.users[0].token })
        server.tokenExpired = true
        // The request count is taken here so that only requests made after the token expires are
        // compared below.
        val asked = server.requests.size
        splash.viewModel.fetchUserInfo(3, 0, 10)
        assertTrue(waitUntil { splash.viewModel.errorLiveData.value != null })
        assertEquals(401, (splash.viewModel.errorLiveData.value as ClientException).code)
        // no retries after a 401: one user/info request, no failed step
        waitUntil(300) { false }
        assertEquals(listOf("GET user/info"), server.requests.drop(asked))
        assertNull(splash.viewModel.failedStep.value)
        // what VMActivity's error observer does with it
        splash.handleFailure(splash.viewModel.errorLiveData.value!!)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    @Test
    fun enterMainStartsAppActivity() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        val splash = controller.get()
        // enterMain starts AppActivity at once but finishes the splash only later. Idling the
        // looper for two seconds runs that delayed finish.
        splash.enterMain(false)
        val started: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(AppActivity::class.java.name, started.component!!.className)
        assertFalse(splash.isFinishing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashGoesOnAfterTheAgreementAndWithoutASplashAdId() {
        // the accepted agreement asks for no login page: the game starts at once
        val agreed = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        agreed.checkPermissions(false)
        assertEquals(AppActivity::class.java.name, shadowOf(agreed).nextStartedActivity.component!!.className)

        // a config without a splash ad id: the splash goes on to the login page instead of waiting
        GlobalInstance.commonConfig = CommonConfig(marketReview = false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        splash.initSplash()
        // A condition that never holds makes this a fixed wait, giving the splash time to add
        // LoginFragment.
        waitUntil(300) { false }
        assertTrue(splash.supportFragmentManager.findFragmentByTag(LoginFragment::class.java.name) != null)
    }
}
