/*
 * Runs one rewarded video ad request. The companion's create stores the page, position, slot id,
 * tip list and completion listener. show() checks, in order, the user, any load in progress, mock
 * mode and a 3-second cooldown, then shows the tip toast and calls loadAd. For renderType 1,
 * loadAd shows the ad itself and reports the result when the ad closes: videoComplete if onReward
 * fired, otherwise the fail callback. isLoading, lastLoadTime and lastPlayTime live in the
 * companion, so all instances share one loading flag and one cooldown clock.
 */
package com.norritro.hhyb.helper.ad.base

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.dreamlin.base.call.Call
import com.dreamlin.base.call.DCall
import com.dreamlin.utils.SpanUtils
import com.dreamlin.utils.ThreadUtils
import com.dreamlin.utils.Toast
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.exceptions.AdException
import com.norritro.hhyb.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import adlistener.RewardAdListener
import adlistener.VideoAdLoadListener
import kotlin.random.Random
import org.cocos2dx.javascript.AppActivityObserver
import videoad.VideoCompleteCallback
import app.ads.AppInitializer
import app.ads.InsertAdManager
import sync.SyncScheduler
import decoder.StringDecoder

class AdVideo {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Load timeout in milliseconds, taken from the common config, or 5000 when commonConfig is
         * null. Because it is lazy, the value is fixed at first read and later config changes are
         * not seen.
         */
        val timeOut: Long by lazy {
            GlobalInstance.commonConfig?.videoTimeout ?: 5000L
        }
        /**
         * Start time of the latest load by any instance. show() compares it with timeOut to decide
         * whether a leftover isLoading flag is stale.
         */
        private var lastLoadTime: Long = 0L
        /**
         * Time of the last rewarded close, or zero if none yet. show() refuses new plays for 3000
         * ms after it.
         */
        var lastPlayTime: Long = 0L

        /**
         * Shared flag. loadAd sets it; a close, a failure or a late load clears it, and show()
         * also clears it once it is older than timeOut.
         */
        var isLoading: Boolean = false

        init {
            // Reads the timeout once when the class is loaded
            timeOut
        }

        /**
         * If activity is null, the instance is still built, but loadAd later returns null without
         * making a request.
         */
        fun create(
            activity: Activity?,
            page: String?,
            position: Int,
            videoListener: VideoCompleteCallback?,
            posId: Int,
            tips: TipList?
        ): AdVideo = AdVideo().apply {
            this.activity = activity
            this.page = page
            this.position = position
            this.videoListener = videoListener
            this.tips = tips
            this.posId = posId
        }
    }

    private var activity: Activity? = null
    private var page: String? = null
    private var position: Int = 0
    private var posId: Int = 0
    private var videoListener: VideoCompleteCallback? = null
    private var tips: TipList? = null
    private var failCallback: DCall<String>? = null
    /**
     * When set, this receives the loaded ad data on the UI thread from onAdLoad.
     */
    private var successCallback: DCall<CAdVideoData<*>>? = null
    /**
     * Cancelled when show() refuses because of the cooldown.
     */
    private var timeoutCall: Call? = null
    /**
     * Per-instance start time, used in onAdLoad to measure how long the SDK took.
     */
    private var loadStartTime: Long = 0L

    /**
     * Volatile so that onAdClose sees the value written by onAdShow or onReward on whatever thread
     * they run. It is reset by onAdShow, set by onReward and read by onAdClose.
     */
    @Volatile
    private var rewarded: Boolean = false


    /**
     * Returns this so the call can be chained after create.
     */
    fun setFailCallback(call: DCall<String>?): AdVideo {
        failCallback = call
        return this
    }


    /**
     * Returns null only when there is no activity. Otherwise it returns this at once while the SDK
     * loads in the background.
     */
    fun loadAd(adContainer: ViewGroup?): AdVideo? {

        val act = activity ?: return null
        val config: BaseAdRequestConfig = BaseAdRequestConfig.Builder()
            .setRequestPosId(posId).setGoldPostion(false)
            .setAdPage(page)
            .setPosition(position).build()

        // Set before the request so that a show() call made during loading is turned away with a
        // toast.
        isLoading = true
        Log.e(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppInitializer.isUserReady())


        // The shared time drives show()'s staleness check; the instance copy drives the timeout
        // check in onAdLoad.
        lastLoadTime = System.currentTimeMillis()
        loadStartTime = lastLoadTime
        SdkAdLoader.loadVideo(
            act,
            config,
            object : VideoAdLoadListener<CAdVideoData<*>> {
                override fun onAdLoad(data: CAdVideoData<*>) {
                    // Example: with timeOut 5000, a load that finishes after 6200 ms has
                    // spendMillis 6200 > 5000, so the ad is dropped, the fail callback fires and
                    // isLoading clears. At 4800 ms the ad goes ahead.
                    val spendMillis = System.currentTimeMillis() - loadStartTime
                    if (spendMillis > timeOut) {

                        failCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        isLoading = false
                        return
                    }
                    if (successCallback != null) ThreadUtils.runOnUiThread {
                        successCallback?.back(data)
                    }
                    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.adType)
                    // Other render types get no listener here, so isLoading stays set until show()
                    // finds it older than timeOut.
                    if (data.renderType == 1) { //原生视频类型，需要自己展示
                        data.showAd(activity)
                        data.setRewardAdListener(object : RewardAdListener {
                            override fun onVideoStart() {
                                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }

                            override fun onVideoError() {
                                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }

                            override fun onVideoProgress(left: Long, total: Long) {
                                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }

                            override fun onAdClose() {
                                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                isLoading = false

                                // Payout needs both a listener and an onReward since the last
                                // onAdShow. ecpm is truncated to Int and passed along with the
                                // user token, adid and hid.
                                if (videoListener != null && rewarded) {
                                    videoListener?.videoComplete(
                                        data.ecpm.toInt(),
                                        SyncScheduler.getAppState().getUserToken(), data.config.adid, data.config.hid
                                    )
                                    // Starts the 3-second cooldown that show() checks, and bumps
                                    // both InsertAdManager counters.
                                    lastPlayTime = System.currentTimeMillis()
                                    InsertAdManager.incrementLaunchCount()
                                    InsertAdManager.incrementInsertCount()
                                } else if (!rewarded) {
                                    failCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                            }

                            override fun onAdClick(view: View?) {
                            }

                            override fun onAdShow() {
                                // Reset at each showing so that a reward from an earlier showing
                                // cannot carry over to this close.
                                rewarded = false
                            }

                            override fun onDownloadFinished() {
                                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }

                            override fun onInstalled() {
                                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }

                            override fun onReward() {
                                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                rewarded = true
                            }

                            override fun onVideoComplete() {
                            }
                        })
                    }
                }

                override fun onAdFail(msg: String?) {
                    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Reports an AdException with code 1000 and the SDK message to Bugly, then
                    // passes the message to the fail callback on the UI thread.
                    CrashReport.postCatchedException(AdException(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1000, msg), ThreadUtils.mainThread)
                    if (failCallback != null) ThreadUtils.runOnUiThread {
                        failCallback?.back(msg)
                    }

                    isLoading = false
                }
            })
        return this
    }



    /**
     * Returns this on every path except the loadAd path, which returns null when activity is null.
     */
    fun show(): AdVideo? {
        // If the user is not loaded, only a toast is shown; nothing is loaded and no callback
        // runs.
        if (!SyncScheduler.getAppState().loadUser()) {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return this
        }
        if (isLoading) {
            // Example: with timeOut 5000, a load started 2000 ms ago blocks the call. One started
            // 7000 ms ago is treated as stale, the flag is cleared and show() continues.
            if (System.currentTimeMillis() - lastLoadTime < timeOut) {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return this
            } else {
                isLoading = false
            }
        }
        // Mock mode shows a dialog instead of an ad. Confirm reports 100 and cancel fires the fail
        // callback. activity!! throws if create was given null.
        if (ProConfigs.isMockVideo) {
            AlertDialog.Builder(activity!!)
                .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { dialog, which ->
                    onConfirmClick(
                        dialog,
                        which
                    )
                }
                .setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { dialog, which ->
                    onCancelClick(
                        dialog,
                        which
                    )
                }
                .create()
                .show()
            return this
        }

        // A real ad loads only when shouldShowAds is false and isNoAd is false; in every other
        // case show() falls through to the random completion below.
        if (!GlobalInstance.shouldShowAds() && !ProConfigs.isNoAd) {
            val currentTime = System.currentTimeMillis()
            val time = currentTime - lastPlayTime
            // Example: a play 1200 ms ago gives 3 - 1200/1000 = 2 in the toast, using integer
            // division. At exactly 3000 ms the call is still blocked (<=) and the toast shows 0.
            if (lastPlayTime != 0L && time <= 3000L) {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (3 - time / 1000) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                failCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (timeoutCall != null) {
                    timeoutCall?.cancel()
                }
                return this
            }
            //开始播放提示
            if (tips != null) {
                // The tip toast appears only when both the cocos activity and its tvToast exist.
                // Each tip gets a newline first if it is flagged. Color.parseColor throws
                // IllegalArgumentException on a color it cannot parse.
                val cocosActivity = AppActivityObserver.cocosActivity
                if (cocosActivity != null) {
                    val tvToast = cocosActivity.tvToast
                    if (tvToast != null) {
                        val spanUtils = SpanUtils.with(tvToast)
                        for (tip in tips!!) {
                            if (tip.newline) {
                                spanUtils.append("\n")
                            }
                            spanUtils.append(tip.content)
                                .setForegroundColor(Color.parseColor(tip.color))
                        }
                        spanUtils.create()
                        Toast.showView(tvToast)
                    }
                }
            }
            return loadAd(null)
        }
        // With ads bypassed, the listener gets a random value from 10 to 99 and no video plays.
        videoListener?.videoComplete(Random.nextInt(10, 100))
        return this
    }

    private fun onCancelClick(dialog: DialogInterface?, which: Int) {
        // Mock mode cancel: counts as a failed play.
        failCallback?.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onConfirmClick(dialog: DialogInterface?, which: Int) {
        // Mock mode confirm: reports completion with the fixed value 100.
        videoListener?.videoComplete(100)
    }

}
