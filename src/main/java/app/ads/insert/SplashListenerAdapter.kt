/*
 * Bridges splash events from the ad SDK to the SplashListener held by a SplashAdLoader: skip,
 * error and time-over all end the splash through onFinish, clicks go to onClicked, and showing is
 * ignored.
 */
package app.ads.insert

import callback.SplashAdListener
import com.norritro.hhyb.common.utils.LogM
import decoder.StringDecoder

/**
 * 开屏广告监听器
 */
class SplashListenerAdapter(private val loader: SplashAdLoader) : SplashAdListener {

    override fun onAdShow() {
        // No-op
    }

    override fun onAdSkip() {
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        loader.splashListener?.let {
            it.onFinish()
        }
    }

    /**
     * The error message is not passed on; the listener only finishes.
     */
    override fun onError(msg: String?) {
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        loader.splashListener?.let {
            it.onFinish()
        }
    }

    override fun onAdTimeOver() {
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        loader.splashListener?.let {
            it.onFinish()
        }
    }

    override fun onAdClicked() {
        loader.splashListener?.let {
            it.onClicked()
        }
    }
}
