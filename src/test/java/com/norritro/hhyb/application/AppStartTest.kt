/*
 * Robolectric tests of process start. startServer must leave App.instance as the Robolectric
 * application and the process lifecycle at least CREATED, with Common's request parameters filled
 * from ProConfigs. The second test drives SplashActivity's online-report timer against the test
 * backend and waits until the server counts a report.
 */
package com.norritro.hhyb.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.dreamlin.data_core.interceptor.Common
import com.norritro.hhyb.StartTestKit
import com.norritro.hhyb.business.splash.SplashActivity
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.helper.PermissionsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartRunsGlobalInstanceInit() {
        StartTestKit.startServer()
        assertSame(RuntimeEnvironment.getApplication(), App.instance)
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
        // GlobalInstance.onInit ran: the common request parameters are set from ProConfigs
        assertEquals(ProConfigs.primaryNumber, Common.appId)
        assertEquals(ProConfigs.secondaryNumber, Common.appVersion)
    }

    @Test
    fun onlineReportTimerReportsToTheServer() {
        val server = StartTestKit.startServer()
        // Registers device-1 with the backend, so there is exactly one user to receive the report.
        CommonRepository.Share.getRepository().accessKey("device-1")
        PermissionsHelper.instance.fetchDeviceToken(App.instance)
        GlobalInstance.commonConfig = CommonConfig(onlineReport = true)

        SplashActivity.stopReportTimer() // a timer left by an earlier start would report only a minute later
        SplashActivity.startReportTimer()
        try {
            // single() fails unless the server holds exactly one user, and waitUntil gives the
            // timer up to 5000 ms.
            assertTrue(StartTestKit.waitUntil { server.users.single().onlineReports >= 1 })
        } finally {
            SplashActivity.stopReportTimer()
        }
    }
}
