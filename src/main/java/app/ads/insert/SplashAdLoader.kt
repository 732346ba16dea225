/*
 * Loads a splash ad for an activity and reports the outcome through chained success and failure
 * callbacks. A caller builds the loader with create, attaches callbacks with the setters, then
 * calls load, which reads the configured strategy id and picks a path. Strategies 0 to 2 request a
 * splash through SdkAdLoader, pass the result to the success callback, attach a
 * SplashListenerAdapter and render into the container. Strategy 3 instead restores or initializes
 * shared config and loads an insert ad whose load, failure and close events feed the same
 * callbacks. The setters must run before load, since the callbacks read these fields when events
 * fire.
 */
package app.ads.insert

import android.app.Activity
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import com.coohua.adsdkgroup.config.AdConfigData
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.dreamlin.base.call.DCall
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.utils.ThreadUtils
import com.norritro.hhyb.application.App
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.exceptions.AdException
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.helper.PermissionsHelper
import com.tencent.bugly.crashreport.CrashReport
import callback.AdLoadCallback
import com.norritro.hhyb.common.utils.LogM
import decoder.StringDecoder
import videoad.SplashListener
import app.ads.AppInitializer
import app.ads.InsertAdManager

class SplashAdLoader {

    private var activity: Activity? = null
    private var container: ViewGroup? = null
    private var adCode: String? = null
    private var slotId: Int = 0
    private var successCallback: DCall<CAdSplashData<*>>? = null
    private var failCallback: DCall<String>? = null
    private var adType: Int = 0
    /**
     * Internal so SplashListenerAdapter can forward skip, error, time-over and click events to it.
     */
    internal var splashListener: SplashListener? = null

    companion object Factory {
        /**
         * Sets every field except the two callbacks, which stay null until their setters run; a
         * null callback is skipped silently.
         */
        fun create(
            activity: Activity,
            adCode: String?,
            adType: Int,
            container: ViewGroup?,
            slotId: Int,
            splashListener: SplashListener?
        ): SplashAdLoader {
            return SplashAdLoader().apply {
                this@apply.activity = activity
                this@apply.adCode = adCode
                this@apply.adType = adType
                this@apply.container = container
                this@apply.slotId = slotId
                this@apply.splashListener = splashListener
            }
        }
    }

    /**
     * Returns this so the setters can be chained before load.
     */
    fun setSuccessCallback(callback: DCall<CAdSplashData<*>>): SplashAdLoader {
        this.successCallback = callback
        return this
    }

    fun setFailCallback(callback: DCall<String>): SplashAdLoader {
        this.failCallback = callback
        return this
    }

    /**
     * Any strategy id other than 0 to 3 skips loading and returns this, so no callback ever fires.
     */
    fun load(): SplashAdLoader {
        val strategyId = AdConfigData.getInstance().strategyId
        when (strategyId) {
            0, 1, 2 -> {
                SdkAdLoader.loadSplash(
                    activity,
                    slotId,
                    false,
                    adCode,
                    adType,
                    object : AdLoadCallback<CAdSplashData<*>> {
                        override fun onAdLoad(data: CAdSplashData<*>) {
                            // The success callback runs before the listener is attached and before
                            // rendering; rendering is skipped when no container was given.
                            successCallback?.back(data)
                            data.setSplashAdListener(SplashListenerAdapter(this@SplashAdLoader))
                            container?.let {
                                data.renderSplash(activity, it)
                            }
                        }

                        override fun onAdFail(msg: String?) {
                            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // Reports the failure as a caught exception with code 1001 carrying
                            // the SDK message, then passes that message to the failure callback.
                            CrashReport.postCatchedException(AdException(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1001, msg), ThreadUtils.mainThread)
                            failCallback?.back(msg)
                        }
                    })
            }
            3 -> {
                activity!!.mainLooper.let {
                    // Pending InsertAdManager tasks run one second later on the activity's main
                    // thread, independent of the rest of this path.
                    Handler(it).postDelayed({ launchAdFlow() }, 1000)
                }
                // Config is restored from MMKV, keyed by the CommonConfig class name, only when it
                // is missing and the activity count is not 1.
                if (App.instance.activityCount != 1 && GlobalInstance.commonConfig == null) {
                    CoreMMKV.mmkv.decodeParcelable(CommonConfig::class.java.name, CommonConfig::class.java)?.also {
                        GlobalInstance.commonConfig = it
                    }
                }
                if (PermissionsHelper.instance.restoreDeviceInfo()) {
                    PermissionsHelper.instance.fetchDeviceToken(activity)
                }
                var insertAd: InsertAdController? = null
                // With no config yet, initialization is posted to the main looper so it runs after
                // load returns; otherwise it runs right away.
                if (GlobalInstance.commonConfig == null) {
                    activity!!.mainLooper.let {
                        Handler(it).post { initActivity() }
                    }
                } else {
                    AppInitializer.initIfNeeded(false, activity!!::class.java.name)
                }
                // If the config has no insert ad setting, load returns here, so no insert ad loads
                // and the insert count is not reset.
                insertAd = InsertAdController.create(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    0,
                    container,
                    GlobalInstance.commonConfig?.adConf()?.insert ?: return this,
                    350,
                    650
                ).also {
                    it.setAdLoadCallback { data -> handleInsertLoaded(data) }
                    // The failure handler reads insertAd when it runs and destroys that controller
                    // if it is set.
                    it.setFailCallback { msg -> handleAdError(insertAd, msg) }
                    it.setCloseCallback { onInsertClosed() }
                    it.loadAd()
                }
                // Runs right after loadAd starts the request, not after the insert ad finishes.
                InsertAdManager.resetInsertCount()
            }
        }
        return this
    }

    private fun launchAdFlow() {
        InsertAdManager.runPendingTasks()
    }

    private fun initActivity() {
        AppInitializer.initIfNeeded(false, activity!!::class.java.name)
    }

    /**
     * The loaded data is not forwarded; the success callback receives null, so callers must accept
     * a null splash.
     */
    private fun handleInsertLoaded(data: CAdData<*>?) {
        successCallback?.let {
            it.back(null)
        }
    }

    private fun handleAdError(ad: InsertAdController?, msg: String?) {
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg)
        ad?.destroyAd()
    }

    /**
     * Closing the insert ad is reported through the failure callback, not the success one.
     */
    private fun onInsertClosed() {
        failCallback?.let {
            it.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
