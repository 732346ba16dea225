/*
 * Shows a playtime or custom notice and decides whether dismissing it only closes the fragment or
 * ends the app. onInit picks the message and sets stage, and onClick acts on that stage. The
 * companion's minorMode flag is shared by all instances.
 */
package com.norritro.hhyb.business.realname

import android.app.ActivityManager
import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhyb.R
import com.norritro.hhyb.application.App
import com.norritro.hhyb.databinding.RealNameTipsBinding
import kotlin.jvm.JvmOverloads
import kotlin.math.min
import decoder.StringDecoder

/**
 * @Description: 实名认证提示
 */
class RealNameTips @JvmOverloads constructor(private var onlineTime:Long = 0, private var tips:String = "") : BaseFragment<RealNameTipsBinding>() {
    // 1: closing the tips exits the app
    private var stage = 0

    /**
     * Finishes each app task, kills this package's background processes, then kills the current
     * process. It does nothing if the fragment has no context.
     */
    fun exitApp() {
        context?.let {
            val systemService = it.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
            val appTasks = systemService.appTasks
            appTasks.forEach { it.finishAndRemoveTask() }
            systemService.killBackgroundProcesses(it.packageName)
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    override fun onInit() {
        binding.btnConfirm.setOnClickListener(this)
        // A non-empty tips string takes priority: it is shown as is, sets stage 1 and turns
        // minorMode on.
        if (tips.isNotEmpty()) {
            binding.tvTips.text = tips
            stage = 1
            minorMode = true
            return
        }

        // onlineTime is in seconds, and these branches run only while App.firstRunDone is false.
        if (!App.firstRunDone && minorMode) {
            if (onlineTime >= 3600) {
                binding.tvTips.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                stage = 1
            } else if (onlineTime >= 2700) {
                // This is the number of minutes left to 3600. For example, onlineTime 3000 gives
                // (3600 - 3000) / 60 = 10.
                val minutes: Long = (3600 - min(onlineTime, 3600L)) / 60
                // The float argument is hours played (3000 / 3600f ≈ 0.83). Stage stays 0, so
                // confirm only closes the screen.
                binding.tvTips.text = String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minutes + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                   onlineTime / 3600f)
            } else {
                binding.tvTips.text = String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                   onlineTime / 3600f)
            }
        }
    }


    override fun onClick(view: View) {
        super.onClick(view)

        when (view.id) {
            R.id.btn_confirm -> {
                // Stage 1 means the limit was reached or a custom tip was shown.
                if (stage == 1) exitApp()
                else close()
            }
            else -> {}
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only onlineTime is saved, not tips or stage.
        outState.putLong(ONLINE_TIME_KEY, onlineTime)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { onlineTime = it.getLong(ONLINE_TIME_KEY, 0) }
    }

    override fun onBackPressed(): Boolean {
        // The back key exits the app whatever the stage is.
        exitApp()
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.real_name_tips
    }

    companion object {
        /**
         * Static, so it outlives instances; only onInit sets it.
         */
        private var minorMode = false

        val ONLINE_TIME_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun isMinorMode(): Boolean {
            return minorMode
        }


    }
}
