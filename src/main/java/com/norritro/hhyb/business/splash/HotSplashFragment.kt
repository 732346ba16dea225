/*
 * Shows a full-screen splash ad and closes the fragment when the ad ends or fails, or when a timer
 * fires. onInit starts the timeout coroutine first, sends an analytics value, then calls
 * loadSplashAd to load the ad into the binding's container. The timeout job is shared state: the
 * success and fail callbacks cancel it, while the listener's close and skip events call close
 * directly.
 */
package com.norritro.hhyb.business.splash

import app.ads.AppInitializer
import analytics.AnalyticsReporter
import androidx.lifecycle.lifecycleScope
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.ActivitySplashBinding
import com.norritro.hhyb.global.GlobalInstance
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads.insert.SplashAdLoader
import decoder.StringDecoder
import videoad.VideoAdListener

class HotSplashFragment : BaseFragment<ActivitySplashBinding>() {
    var splashTimeoutJob: Job? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onInit() {
        // Falls back to 5200 ms when no common config is loaded or it gives no timeout.
        val timeout = GlobalInstance.commonConfig?.splashAdTimeOut ?: 5200L
        // 超时未拿到广告结果则关闭开屏
        splashTimeoutJob = lifecycleScope.launch {
            delay(timeout)
            close()
        }
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        loadSplashAd()
    }

    fun loadSplashAd() {
        val global = GlobalInstance
        // 判断全局广告显示开关是否为true
        if (global.shouldShowAds()) {
            close()
            return
        }
        AppInitializer.initIfNeeded(
            false,
            HotSplashFragment::class.java.name
        )

        // With no configured splash id the method returns without calling close, so the timeout
        // job closes the fragment.
        val id = global.commonConfig?.adConf()?.splash?.toInt() ?: return
        SplashAdLoader.create(
            requireActivity(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            binding.adContainer,
            id,
            object : VideoAdListener {
                override fun onAdClosed() {
                    close()
                }

                override fun onAdSkipped() {
                    close()
                }
            }
        ).apply {
            // After this cancel the timer no longer closes the screen, so closing depends on the
            // listener's close or skip events.
            setSuccessCallback { data ->
                splashTimeoutJob?.cancel()
                AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            setFailCallback {
                splashTimeoutJob?.cancel()
                close()
            }
            load()
        }

    }
}
