/*
 * Callback pair through which a splash ad reports that it ended or was tapped.
 */
package videoad

/**
 * 开屏广告结束 / 点击回调
 */
interface SplashListener {
    fun onFinish()

    fun onClicked()
}
