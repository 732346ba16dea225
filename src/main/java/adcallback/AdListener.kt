/*
 * Splash-ad listener base that turns the splash's finish into onCompleted and ignores clicks.
 */
package adcallback

import videoad.SplashListener

/**
 * 开屏广告监听：结束时 onCompleted
 */
abstract class AdListener : SplashListener {
    abstract fun onFreeTraffic()

    abstract fun onCompleted()

    override fun onFinish() = onCompleted()

    override fun onClicked() {}
}
