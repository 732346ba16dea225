/*
 * Requests an interstitial-style ad for one slot, then renders it into a host container or as a
 * screen ad and wires up its click, close, dislike and download callbacks. Callers build an
 * instance with Factory.create, attach callbacks with the chained setters, and then call loadAd. A
 * successful load stores adData and passes it to bindAdView, which picks a rendering path by the
 * ad's renderType. A failed load reports an AdException and forwards the message to the fail
 * callback. showScreenAd and the pending-task queue let a screen ad be shown later, and resumeAd
 * and destroyAd work on whatever ad and renderer the load left behind.
 */
package app.ads.insert

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ads.AppInitializer
import app.ads.InsertAdManager
import app.ads.callback.AdEventListener
import app.ads.callback.AdLoadListener
import app.ads.callback.DislikeListener
import app.ads.callback.DownloadListener
import app.ads.render.AdRenderer
import decoder.StringDecoder
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.CAdData
import com.dreamlin.base.call.Call
import com.dreamlin.base.call.DCall
import com.dreamlin.extension.view.dp2px
import com.dreamlin.utils.ThreadUtils
import com.norritro.hhyb.R
import com.norritro.hhyb.application.App
import com.norritro.hhyb.exceptions.AdException
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.helper.ad.base.AdVideo
import com.tencent.bugly.crashreport.CrashReport
import org.cocos2dx.javascript.AppActivity

class InsertAdController {

  private var activity: Activity? = null
  private var adPage: String? = null
  private var requestPosId: Int = 0
  private var position: Int = 0
  private var container: ViewGroup? = null
  private var dislikeListener: DislikeListener? = null
  private var closeCallback: Call? = null
  private var adLoadCallback: DCall<CAdData<*>>? = null
  private var failCallback: DCall<String>? = null
  /**
   * Set when the load succeeds, even if the activity is already destroyed, so resumeAd and
   * destroyAd can still reach the loaded ad.
   */
  var adData: CAdData<*>? = null
  private var adWidth: Int = 0
  private var adHeight: Int = 0
  /**
   * Renderer kept from renderAd so that destroyAd can release it; it stays null for
   * screen-rendered ads.
   */
  private var adView: AdRenderer? = null
  /**
   * Stored by loadAd and read later by renderAd to choose a renderer provider.
   */
  private var goldPosition = false

  companion object Factory {
    init {
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Copies every argument onto a fresh controller. No request is made until loadAd is called, so
     * callbacks set after create and before loadAd are still used.
     */
    fun create(
      activity: Activity?,
      adPage: String?,
      position: Int,
      container: ViewGroup?,
      requestPosId: Int,
      adWidth: Int,
      adHeight: Int
    ): InsertAdController = InsertAdController()
      .apply {
        this.activity = activity
        this.adPage = adPage
        this.position = position
        this.container = container
        this.requestPosId = requestPosId
        this.adWidth = adWidth
        this.adHeight = adHeight
      }
  }

  fun setCloseCallback(call: Call?): InsertAdController {
    closeCallback = call
    return this
  }

  fun setAdLoadCallback(callback: DCall<CAdData<*>>): InsertAdController {
    adLoadCallback = callback
    return this
  }

  fun setFailCallback(callback: DCall<String>?): InsertAdController {
    failCallback = callback
    return this
  }

  @JvmOverloads
  fun loadAd(goldPosition: Boolean = false): InsertAdController {
    if (GlobalInstance.shouldShowAds()
    ) return this
    this.goldPosition = goldPosition
    val config =
      BaseAdRequestConfig.Builder()
        .setRequestPosId(requestPosId)
        .setGoldPostion(goldPosition)
        .setAdPage(adPage)
        .setAdWidth(adWidth)
        .setAdHeight(adHeight)
        .setPosition(position)
        .setParentView(container)
        .build()

    SdkAdLoader.loadInsertAd(activity, config, object : AdLoadListener<CAdData<*>>() {
      override fun onAdLoad(data: CAdData<*>) {
        adData = data
        // Binding and the load callback are skipped for a destroyed activity, but adData has
        // already been kept.
        if (activity?.isDestroyed == true) return

        if (adLoadCallback != null) {
          // The load callback is posted to the UI thread, while bindAdView runs on the thread that
          // delivered the result.
          ThreadUtils.runOnUiThread { adLoadCallback?.back(data) }
        }
        bindAdView(data)
      }

      override fun onAdFail(message: String?) {
        Log.e(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // The first matching slot wins. An id configured as both the insert and banner slot gets
        // the insert message, and static or fixed image slots are checked before either of them.
        val errorMsg =
          when {
            GlobalInstance.commonConfig?.adConf()?.staticImage == requestPosId ||
                GlobalInstance.commonConfig?.adConf()?.fixedImage == requestPosId ->
              StringDecoder.decode(byteArrayOf(), byteArrayOf())
            GlobalInstance.commonConfig?.adConf()?.insert == requestPosId ->
              StringDecoder.decode(byteArrayOf(), byteArrayOf())
            GlobalInstance.commonConfig?.adConf()?.banner == requestPosId ->
              StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
          }
        // Reported with code 1001 and the raw SDK message on the main thread, whether or not a
        // fail callback is set.
        CrashReport.postCatchedException(
          AdException(
            errorMsg,
            1001,
            message
          ), ThreadUtils.mainThread
        )

        if (failCallback != null) {
          ThreadUtils.runOnUiThread { failCallback?.back(message) }
        }
      }
    })

    return this
  }

  private fun bindAdView(data: CAdData<*>) {
    // Without a container nothing is rendered and no listeners are attached to the ad.
    val view = container ?: return

    val clickViewList = arrayListOf<View?>()
    // This view may be null if the container's layout lacks it; it is still added to the click
    // list as is.
    val ad_container = container?.findViewById<View>(R.id.ad_container)

    val closeBtn = container?.findViewById<View>(R.id.iv_close)
    closeBtn?.setOnClickListener { view -> onCloseClicked(view) }

    clickViewList.add(ad_container)

    // Types 1 to 3 go through a renderer provider. Type 4 is shown as a screen ad only when the
    // app lifecycle state is 1. Any other type is not rendered, but click views and listeners are
    // still registered below.
    when (data.renderType) {
      1,
      2,
      3 -> {
        renderAd(data)
      }
      4 -> {
        val state = App.instance.lifecycleState
        if (state == 1) {
          val appAcitivty = activity
          if (appAcitivty is AppActivity) {
            // When the host AppActivity is not in front, the controller is queued with
            // InsertAdManager instead of rendering now.
            if (appAcitivty.onFronted) data.renderScreen(activity) else InsertAdManager.addPendingTask(this)
          } else {
            data.renderScreen(activity)
          }
        }
      }
      else -> {
      }
    }

    // 广告点击绑定View
    data.registerClickView(activity, view, clickViewList, clickViewList)
    // 广告交互回调
    data.setAdEventListener(object : AdEventListener {

      override fun onAdShow() {
        Log.d(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) + System.currentTimeMillis()
        )
      }

      override fun onAdClose() {
        // The SDK-side close only notifies the caller; unlike the close button, it does not
        // destroy the ad.
        closeCallback?.call()
      }

      override fun onAdClick(view: View?) {
        Log.d(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
      }

      override fun onAdSkip() {
        Log.d(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
      }

      override fun onRenderFail() {
        Log.d(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
      }

      override fun onAdComplete() {
      }

      override fun onADStatusChanged() {
        // 广告状态发生改变的回调
      }
    })

    // 广告下载监听
    data.setDownLoadListener(AdDownloadListener())
    // 广告拒绝回调
    data.setDislikeListener(object : DislikeListener {
      override fun onSelected(position: Int, value: String?) {
        // 广告被拒绝
        Log.d(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
        )
        // Hides the whole container, then forwards the choice to dislikeListener if one has been
        // set.
        this@InsertAdController.container?.visibility = View.GONE
        this@InsertAdController.dislikeListener?.onSelected(position, value)
      }

      override fun onCancel() {
        // 取消不喜欢
      }
    })

  }

  /**
   * Only logs start, pause, failure, finish and install events; progress and idle updates are
   * ignored.
   */
  class AdDownloadListener : DownloadListener {
    override fun onDownloadProgress(totalBytes: Long, currBytes: Long) {
    }

    override fun onIdle() {
    }

    override fun onDownloadFailed() {
      Log.d(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
      )
    }

    override fun onDownloadFinished() {
      Log.d(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
      )
    }

    override fun onInstalled() {
      Log.d(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
      )
    }

    override fun onDownloadStart() {
      Log.d(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
      )
    }

    override fun onDownloadPaused(fileName: String?, appName: String?) {
      Log.d(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
      )
    }
  }

  /**
   * The provider is chosen by renderType and goldPosition. Container styling waits for the
   * provider's show callback, so nothing is styled if the ad never shows. A NullPointerException
   * raised while binding is printed and swallowed.
   */
  private fun renderAd(data: CAdData<*>?) {
    try {
        val context = activity ?: return
        data ?: return

        val adType = data.renderType
        val adview = AppInitializer.getProvider(adType, goldPosition)
        adview?.setShowCallback { applyContainerStyle(data) }
        adview?.setClickCallback { }

        adView = adview
        adview?.bindAd(data, context, container)
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
  }

    private fun applyContainerStyle(data: CAdData<*>) {
        // For the static or fixed image slots, only ad types 1007 and 1014 get a white background.
        // Every other slot gets 10dp padding on all four sides, whatever its ad type.
        val isStaticImage = requestPosId == GlobalInstance.commonConfig?.adConf()?.staticImage
                || requestPosId == GlobalInstance.commonConfig?.adConf()?.fixedImage

        if (isStaticImage) {
            val isAdImage = data.adType == 1007 ||
                    data.adType == 1014

            if (isAdImage) {
                container?.setBackgroundColor(Color.WHITE)
            }
        } else {
            val padding = 10.dp2px().toInt()
            container?.setPadding(padding, padding, padding, padding)
        }
    }



  private fun onCloseClicked(view: View) {
    // The renderer and ad are destroyed before the caller is told, so the close callback sees an
    // already destroyed ad.
    destroyAd()
    closeCallback?.call()
  }


  /**
   * Acts only for the configured insert slot with non-null data and lifecycle state 1. Unlike the
   * type 4 path in bindAdView, rendering is also held back while AdVideo.isLoading is true.
   */
  fun showScreenAd(isInit: Boolean, data: CAdData<*>?) {
    val isInsert = GlobalInstance.commonConfig?.adConf()?.insert == requestPosId
    if (isInsert && data != null) {
      val state = App.instance.lifecycleState
      if (state == 1) {
        val appAcitivty = activity
        if (appAcitivty is AppActivity) {
          if (appAcitivty.onFronted && !AdVideo.isLoading) {
            data.renderScreen(activity)
          } else {
            // When isInit is true, a blocked show is dropped rather than queued.
            if (!isInit) {
              InsertAdManager.addPendingTask(this)
            }
          }
        } else if (!AdVideo.isLoading) {
          data.renderScreen(activity)
        }
      }
    }
  }

  fun resumeAd() {
    adData?.resume()
  }

  /**
   * Safe to call before a load finishes or more than once from this code's side, since both
   * references are null-checked. Nothing is cleared, though, so a repeat call reaches the same
   * renderer and ad again.
   */
  fun destroyAd() {
    adView?.release()
    adData?.destroy()
  }
}
