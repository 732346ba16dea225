/*
 * Sets up the application process: it registers global pull-to-refresh header and footer builders,
 * tracks when the app enters the foreground or background, and shows a hot-start splash when the
 * app returns after a long enough absence. The tracker callbacks share `lifecycleState` and
 * `backgroundAt`, and they also start and stop the splash report timer. `onCreate` publishes the
 * instance and hooks `GlobalInstance` to the process lifecycle. The lazy resources in the
 * companion object depend on that instance, so they may only be read after `onCreate` has run.
 */
package com.norritro.hhyb.application

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner

import app.lifecycle.ForegroundTracker

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhyb.business.splash.HotSplashFragment
import com.norritro.hhyb.business.splash.SplashActivity
import com.norritro.hhyb.common.utils.LogM
import com.norritro.hhyb.global.GlobalInstance
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.norritro.hhyb.R
import org.cocos2dx.javascript.AppActivityObserver

class App : BaseApplication() {

    companion object {
        var logEnabled = false
        var splashEnabled = false
        var firstRunDone = false

        // 全局 Application 实例
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: App

        /**
         * These lazy loads read `instance`, so the first access must come after `onCreate` assigns
         * it. An earlier access throws `UninitializedPropertyAccessException`.
         */
        private val panel by lazy { ContextCompat.getDrawable(instance, R.mipmap.panel) }
        private val panel2 by lazy { ContextCompat.getDrawable(instance, R.mipmap.panel2) }
        private val globalBitmap: Bitmap by lazy { BitmapFactory.decodeResource(instance.resources, R.mipmap.img_global) }

        /**
         * 日志开关
         */
        fun setLogSwitch(enable: Boolean) {
            // Both branches pass the same flag to `LogM` and `NetHelper`, which keeps the two log
            // switches in step.
            if (enable) {
                LogM.resolveLevel(true)
                NetHelper.setLogSwitch(true)
            } else {
                LogM.resolveLevel(false)
                NetHelper.setLogSwitch(false)
            }
        }
    }

    /**
     * The tracker callbacks set this to 1 for foreground and 0 for background. It starts at 1.
     */
    var lifecycleState: Int? = 1

    var activityCount = -1

    // when the app last went to the background, for the hot-start splash
    private var backgroundAt = 0L

    /**
     * This runs in the constructor, before `onCreate` and before any activity exists. The refresh
     * builders are therefore in place before any layout needs them, and the tracker sees the
     * callbacks of the very first activity.
     */
    init {
        // 设置全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorPrimary)
            MaterialHeader(context)
        }
        //设置全局的 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            BallPulseFooter(context)
        }

        ForegroundTracker(object : ForegroundTracker.ForegroundListener {
            override fun onForeground() {
                lifecycleState = 1
                SplashActivity.startReportTimer()
                // If there is no common config or it has no `hotTime`, this returns and skips the
                // splash check. The report timer has already been restarted by then.
                val hotTime = GlobalInstance.commonConfig?.hotTime ?: return
                // `hotTime` is in seconds. A `backgroundAt` of 0 means the app has not been
                // backgrounded yet, so the first foreground never shows the splash. For example,
                // with `hotTime` 30, an absence of 45 s (45000 ≥ 30000 ms) opens the splash, but
                // 10 s does not. If `cocosActivity` is null, nothing is shown.
                if (backgroundAt > 0 && System.currentTimeMillis() - backgroundAt >= hotTime * 1000) {
                    AppActivityObserver.cocosActivity?.navigateFragment(HotSplashFragment::class.java.name) { HotSplashFragment() }
                }
            }

            override fun onBackground() {
                lifecycleState = 0
                SplashActivity.stopReportTimer()
                // This is overwritten on every trip to the background, so the gap is measured from
                // the latest one.
                backgroundAt = System.currentTimeMillis()
            }
        }).let {
            registerActivityLifecycleCallbacks(it)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化 Application 的上下文
        instance = this
        // 注册App全局进程的生命周期
        ProcessLifecycleOwner.get().lifecycle.addObserver(GlobalInstance)
    }


    override fun isDebugMode(): Boolean {
        return false
    }
}
