package app.ads.insert

import callback.SplashAdListener
import com.norritro.hhyb.common.utils.LogM as AdLog
import decoder.StringDecoder

/**
 * 开屏广告监听器
 */
class SplashListenerAdapter(private val loader: SplashAdLoader) : SplashAdListener {

    override fun onAdShow() {
        // No-op
    }

    override fun onAdSkip() {
        AdLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        loader.splashListener?.let {
            it.onFinish()
        }
    }

    override fun onError(msg: String?) {
        AdLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        loader.splashListener?.let {
            it.onFinish()
        }
    }

    override fun onAdTimeOver() {
        AdLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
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
