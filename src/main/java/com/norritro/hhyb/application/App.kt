package com.norritro.hhyb.application

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.content.ContextCompat

import app.lifecycle.ForegroundTracker

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhyb.business.splash.SplashActivity
import com.norritro.hhyb.common.utils.LogM
import com.norritro.hhyb.global.GlobalInstance
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.cocos2dx.lib.R

class App : BaseApplication() {

    companion object {
        var logEnabled = false
        var splashEnabled = false
        var firstRunDone = false

        // 全局 Application 实例
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: App

        private val panel by lazy { ContextCompat.getDrawable(instance, 2131624157) }
        private val panel2 by lazy { ContextCompat.getDrawable(instance, 2131624158) }
        private val globalBitmap: Bitmap by lazy { BitmapFactory.decodeResource(instance.resources, 2131623959) }

        /**
         * 日志开关
         */
        fun setLogSwitch(enable: Boolean) {
            if (enable) {
                LogM.instance.resolveLevel(true)
                NetHelper.setLogSwitch(true)
            } else {
                LogM.instance.resolveLevel(false)
                NetHelper.setLogSwitch(false)
            }
        }
    }

    var lifecycleState: Int? = 1

    var activityCount = -1

    init {
        // 设置全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.Bsnvof24WO(R.color.colorPrimary)
            MaterialHeader(context)
        }
        //设置全局的 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            BallPulseFooter(context)
        }

        ForegroundTracker(object : ForegroundTracker.ForegroundListener {
            override fun onForeground() {
                lifecycleState = 1
                SplashActivity.resumeReport()
            }

            override fun onBackground() {
                lifecycleState = 0
                SplashActivity.pauseReport()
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
        lifecycle.addObserver(GlobalInstance.instance)
    }


    override fun isDebugMode(): Boolean {
        return false
    }
}
