/*
 * Runs the app's launch screen and takes it from an agreement check to the game activity. The path
 * runs through permissions, an access key and config fetch, an optional review-status lookup and
 * an optional splash ad. onCreate sends a status request, registers LiveData observers and calls
 * checkInstall, and from there control moves mostly through view-model results. An access key
 * result triggers a config fetch, and the config result picks between going home directly, a
 * review lookup, or startNormalProcess, which ends in initSplash. Activity flags carry state
 * between these callbacks, and a companion object keeps one process-wide online-report timer
 * shared by every instance.
 */
package com.norritro.hhyb.business.splash

import app.ads.insert.SplashAdLoader
import adcallback.AdListener
import app.ads.AppInitializer
import app.dralalia.support.AppUtils
import android.app.ActivityManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import callback.ResultCallback
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.VMActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.dreamlin.extension.showToast
import com.dreamlin.extension.startActivity
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R
import com.norritro.hhyb.application.App
import com.norritro.hhyb.business.market.MarketAgreement
import com.norritro.hhyb.common.extension.launchDelayed
import com.norritro.hhyb.common.service.CommonApi
import com.norritro.hhyb.databinding.ActivitySplashBinding
import com.norritro.hhyb.entity.AndroidAdConf
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.helper.PermissionsHelper
import com.norritro.hhyb.wxapi.WXPlatform
import guard.LaunchGuard
import analytics.AnalyticsReporter
import analytics.EventTracker
import com.norritro.hhyb.common.utils.LogM
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.StatusResponse
import net.StatusApi
import org.cocos2dx.javascript.AppActivity
import decoder.StringDecoder
import util.EnvState
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock

class SplashActivity : VMActivity<ActivitySplashBinding, SplashViewModel>() {

    companion object {
        /**
         * Null means no report timer is running; stopReportTimer resets it to null so a later
         * start can create a fresh timer.
         */
        private var reportTimer: Timer? = null
        /**
         * Guards the check-then-create below so that two threads starting at once cannot both
         * create a timer.
         */
        private val lock = ReentrantLock()

        fun stopReportTimer() {
            reportTimer?.cancel()
            reportTimer = null
        }

        fun startReportTimer() {
            if (!PermissionsHelper.instance.isInitDone()) return
            if (GlobalInstance.commonConfig == null) return
            GlobalInstance.commonConfig.run {
                // Only an explicit onlineReport of false stops here, because a null config already
                // returned above.
                if (this?.onlineReport == false) return
            }

            lock.lock()
            if (reportTimer == null) {
                // The second Timer argument makes its thread a daemon.
                val timer = Timer(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                // The first report runs after 100 ms and then every 60 000 ms until the timer is
                // cancelled.
                timer.schedule(ReportTask(), 100, 60 * 1000L)
                reportTimer = timer
            }
            lock.unlock()
        }

        private class ReportTask : TimerTask() {
            /**
             * Runs on the timer thread, so the call uses blocking execute(); an exception is
             * printed and caught, and the next period still runs.
             */
            override fun run() {
                LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + Thread.currentThread().id)
                try {
                    CommonApi.CommonService.instance.reportOnline().execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * firstRunDone becomes true only when the status equals 1; a null response or any other status
     * makes it false, and a failure leaves it unchanged.
     */
    class StatusCallback : ResultCallback<StatusResponse> {

        override fun onSuccess(response: StatusResponse?) {
            App.firstRunDone = response?.status == 1
        }

        override fun onFailed(message: String?) {
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun handleTokenExpired() {
        super.handleTokenExpired()
        // Whitelisted installs skip the dialog, but the flag below is set in both cases.
        if (!GlobalInstance.isInWhitelist()) {
            tokenDialog.show()
        }

        // startNormalProcess reads this flag to send one report, then clears it.
        tokenExpired = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (GlobalInstance.isFirstCheckPassed()) {
            binding.ivSplash.setImageResource(R.drawable.bg_splash)
            binding.splashRoot.setBackgroundResource(R.drawable.ic_logo)
        }

        // The result only changes App.firstRunDone, through StatusCallback, and nothing here waits
        // for it.
        StatusApi.request(
            App.instance,
            null,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DeviceInfo.getDeviceId(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StatusCallback()
        )

        // Observers are registered before checkInstall, so the fetches it starts report back to
        // this activity.
        observeViewModel()
        checkInstall()

        if (!GlobalInstance.isSeventhCheckPassed()) LaunchGuard.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // bgmPlayer is lazy, so touching it here creates the player if it was never used, then
        // releases it.
        bgmPlayer.release()
    }

    override fun onInit() {
        // Called from the base class during setup; it resets the app's activity count to 1.
        App.instance.activityCount = 1
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        if (GlobalInstance.isInWhitelist()) {
            binding.bottomLogo.visibility = View.INVISIBLE
        }
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new launch intent reruns the whole agreement and permission flow.
        checkInstall()
    }

    /**
     * Built once on first use and reused. Confirm retries the access key fetch, and cancel ends
     * the process through killSelf.
     */
    private val tokenDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle(R.string.hint)
            .setMessage(R.string.token_expired_hint)
            .setPositiveButton(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) { _, _ ->
                viewModel.fetchAccessKey()
                tokenDialog.dismiss()
            }
            .setNegativeButton(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) { _, _ ->
                tokenDialog.dismiss()
                killSelf()
            }
            .create()
    }

    /**
     * Created lazily from the raw bgm resource at 0.8 volume on both channels.
     */
    private val bgmPlayer by lazy {
        MediaPlayer.create(this, R.raw.bgm).apply {
            setVolume(0.8F, 0.8F)
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with the pause in onStop, music plays only while the screen is shown and the
        // app is not in immersive mode.
        if (!GlobalInstance.isImmersive()) bgmPlayer.start()
    }

    override fun onStop() {
        super.onStop()
        bgmPlayer.pause()
    }

    override fun onBackPressed() {
        // A visible BaseFragment gets the press first, and the activity handles it only when the
        // fragment returns false.
        if (getCurrentFragment()?.isAdded == true) {
            if (getCurrentFragment()?.isDetached == false &&
                getCurrentFragment() is BaseFragment<*>
            ) {
                // The fragment gets the first chance to consume the back press
                if (!(getCurrentFragment() as BaseFragment<*>).onBackPressed()) {
                    super.onBackPressed()
                }
                return
            }
        }
        val currentTimestamp = System.currentTimeMillis()
        // Two presses less than 800 ms apart exit. At 1000 ms then 1500 ms the gap is 500, so the
        // second press exits; at 1000 then 1900 the gap is 900, so it shows the toast again.
        if (currentTimestamp - lastBackPressTime < 800) {
            super.onBackPressed()
        } else {
            showToast(R.string.wt)
        }
        lastBackPressTime = currentTimestamp
    }

    /**
     * Starts at 0, so the first press always gives a huge gap and shows the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * Set once the access key arrives; initSplash then skips the splash ad.
     */
    private var accessKeyLoaded = false

    private var tokenExpired = false

    /**
     * Guarded by synchronized in initSplash, so only the first call loads an ad.
     */
    private var initStarted = false


    fun showLoading() {
        binding.loading.loadingView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loading.loadingView.visibility = View.GONE
    }

    /**
     * When the fourth check passes, permissions are skipped and home is entered at once.
     * Otherwise, after permissions, a missing or empty token fetches the access key and an
     * existing token goes straight to config.
     */
    fun checkPermissions(alert: Boolean = true) {
        showLoading()
        WXPlatform.regToWx(this@SplashActivity)
        if (GlobalInstance.isFourthCheckPassed()) {
            viewModel.prepareSession()
            enterHome(alert)
        } else {
            PermissionsHelper.instance.applyPermissions(this, this) {
                when {
                    GlobalInstance.getToken().isNullOrEmpty() -> viewModel.fetchAccessKey()
                    else -> viewModel.fetchConfig()
                }
            }
        }
    }

    /**
     * Reached from the config or review observers. After permissions it tags the profile, reports
     * a pending token expiry, reads the launch intent and starts initSplash.
     */
    fun startNormalProcess() {
        PermissionsHelper.instance.applyPermissions(
            this,
            this
        ) {
            SensorsDataAPI.sharedInstance().profileSet(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (EnvState.isEnabled()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            )

            if (tokenExpired) {
                AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tokenExpired = false
            }

            handleLaunchIntent(intent)
            initSplash()
        }
    }

    /**
     * An already set flag goes straight to permissions. Otherwise whitelisted installs see
     * MarketAgreement and the rest see PopupAgreement, and both set the flag on acceptance.
     */
    fun checkInstall() {
        when {
            AppUtils.isFlagSet() -> {
                checkPermissions()
            }

            GlobalInstance.isInWhitelist() -> {
                navigateFragment(MarketAgreement::class.java.name, {
                    MarketAgreement {
                        // For this agreement, 0 means accepted, and any other value ends the
                        // process.
                        when (it) {
                            0 -> {
                                AppUtils.setFlagEnabled()
                                checkPermissions()
                            }

                            else -> killSelf()
                        }
                    }
                })
            }

            else -> {
                navigateFragment(PopupAgreement::class.java.name, {
                    PopupAgreement {
                        // This agreement uses 1 for acceptance and passes alert false, so
                        // enterHome skips the login fragment.
                        if (it == 1) {
                            AppUtils.setFlagEnabled()
                            checkPermissions(false)
                        } else killSelf()
                    }
                })
            }
        }
    }

    /**
     * With alert true on a special device, a LoginFragment is shown and its callback proceeds;
     * otherwise enterMain runs directly.
     */
    fun enterHome(alert: Boolean = true, install: Boolean = false) {
        when {
            alert && GlobalInstance.isSpecialDevice() -> {
                LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                navigateFragment(LoginFragment::class.java.name, {
                    LoginFragment {
                        enterMain(install)
                    }
                })
            }

            else -> {
                LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                enterMain(install)
            }
        }
    }

    fun enterMain(install: Boolean) {
        EventTracker.factory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getChannel())
            trackInternal()
        }

        // The game activity starts before the splash finishes.
        startActivity(AppActivity::class.java)

        // The splash stays for 2000 ms behind the new activity, then hides loading and finishes;
        // lifecycleScope drops this if the activity is destroyed first.
        lifecycleScope.launchDelayed(2 * 1000L) {
            hideLoading()
            finish()
        }
    }

    fun handleLaunchIntent(intent: Intent?) {
        if (intent == null) return
        // 101 is the default when the extra is absent, and it sends no report. Type 5 reports with
        // an empty third value, and any other type reports all three values.
        val launchType = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 101)
        if (launchType != 101) {
            if (launchType != 5) {
                AnalyticsReporter.trackTriple(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                AnalyticsReporter.trackTriple(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ""
                )
            }
        }
    }

    fun initSplash() {
        // A second call finds initStarted true and goes straight to enterHome instead of loading
        // another ad.
        synchronized(this) {
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + initStarted)
            if (initStarted) {
                enterHome()
                return
            }
            initStarted = true
        }

        // With ads not required, a missing splash id shows a toast and stops here. initStarted
        // stays true, so a later call goes to enterHome.
        if (!GlobalInstance.shouldShowAds()) {
            val adConf: AndroidAdConf? = GlobalInstance.commonConfig?.adConf()
            if (adConf?.splash == null) {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            } else AppInitializer.initSdk(true, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Once an access key has loaded, the ad is skipped entirely.
        if (accessKeyLoaded) {
            enterHome()
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // A null config, ad config or splash id falls through to enterHome without showing an
            // ad.
            GlobalInstance.commonConfig?.adConf()?.splash?.let { splashId ->
                SplashAdLoader.create(
                    this@SplashActivity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    0,
                    binding.adContainer,
                    splashId,
                    object : AdListener() {
                        override fun onFreeTraffic() {
                        }

                        // The ad finished, so its container is hidden before moving on.
                        override fun onCompleted() {
                            binding.adContainer.visibility = View.INVISIBLE
                            enterHome()
                        }

                    }).apply {
                    // A failed ad load still reaches enterHome, so the flow cannot stall on the
                    // ad.
                    setFailCallback {
                        enterHome()
                    }

                    // On success loading is hidden, the ad renders into the container, and an
                    // impression value is tracked.
                    setSuccessCallback {
                        hideLoading()
                        it?.renderSplash(this@SplashActivity, binding.adContainer)
                        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }

                    load()
                }
            } ?: enterHome()
        }

        // The coroutine is launched, not awaited, so this preload starts while the ad is still
        // loading.
        viewModel.preload()
    }

    private var kickedDialog: AlertDialog? = null

    private fun observeViewModel() {
        // Clearing earlier observers keeps a repeated call from adding duplicate handlers.
        viewModel.accessKeyData.removeObservers(this)
        viewModel.configData.removeObservers(this)
        viewModel.reviewData.removeObservers(this)
        viewModel.failedStep.removeObservers(this)

        viewModel.accessKeyData.observe(this) {
            // Recorded before the config fetch, so initSplash later knows to skip the ad.
            accessKeyLoaded = true
            viewModel.fetchConfig()
        }

        viewModel.configData.observe(this) {
            // The config is saved before any branch reads GlobalInstance state.
            it.save()

            if (!it.marketReview) {
                enterHome()
            } else {
                when {
                    GlobalInstance.shouldHideFeatures() -> {
                        // The stored flag defaults to false when never written.
                        App.firstRunDone =
                            CoreMMKV.mmkv.decodeBool(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                false
                            )
                        when {
                            // Setting the value fires the reviewData observer directly, with no
                            // network call.
                            App.firstRunDone -> viewModel.reviewData.value = true
                            else -> viewModel.fetchReviewStatus()
                        }
                    }

                    else -> startNormalProcess()
                }
            }
        }

        viewModel.reviewData.observe(this) {
            // Persists the review result so the next launch can read it without fetching.
            CoreMMKV.mmkv.encode(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                it
            )
            App.firstRunDone = it
            // Starts the music here in case onResume skipped it.
            if (!bgmPlayer.isPlaying) {
                bgmPlayer.start()
            }
            startNormalProcess()
        }

        viewModel.failedStep.observe(this) {
            // The dialog is built once and shown again on each later failure.
            if (kickedDialog == null) {
                kickedDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.hint)
                    .setMessage(R.string.kicked_hint)
                    .setPositiveButton(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ) { _, _ ->
                        // Retries the step that failed
                        when (viewModel.failedStep.value) {
                            0 -> viewModel.fetchAccessKey(0)
                            1 -> viewModel.fetchConfig(0)
                            2 -> viewModel.fetchReviewStatus(0)
                            4 -> viewModel.fetchUserInfo(0)
                            else -> Unit
                        }
                        kickedDialog?.dismiss()
                    }
                    .setNegativeButton(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ) { _, _ ->
                        kickedDialog?.dismiss()
                        killSelf()
                    }
                    .create()
            }

            kickedDialog?.show()
        }
    }

    /**
     * Finishes and removes every app task, asks the system to kill this package's background
     * processes, and then kills the current process.
     */
    private fun killSelf() {
        (getSystemService(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ) as ActivityManager)
            .apply {
                appTasks.forEach {
                    it.finishAndRemoveTask()
                }
            }.killBackgroundProcesses(packageName)

        Process.killProcess(Process.myPid())
    }

}
