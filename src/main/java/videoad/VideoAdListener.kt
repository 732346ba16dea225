/*
 * Adapts SplashListener so that finishing maps to onAdClosed, while clicks are ignored unless
 * overridden.
 */
package videoad

/**
 * 开屏广告监听：关闭或跳过即结束
 */
interface VideoAdListener : SplashListener {
    fun onAdClosed()

    fun onAdSkipped()

    override fun onFinish() = onAdClosed()

    override fun onClicked() {}
}
