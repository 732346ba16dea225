// Stand-in for the Cocos2d-x game host activity (org.cocos2dx.javascript.AppActivity, not to be had): the main
// screen after the splash, hosting the app's fragments, the version check and the game's toast view.
package org.cocos2dx.javascript

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.utils.Toast
import com.norritro.hhyb.business.update.OverlayUpdate
import com.norritro.hhyb.business.update.OverlayUpdateMust
import com.norritro.hhyb.business.update.VersionCheckViewModel

open class AppActivity : NoBindActivity() {

    companion object {
        /** The device model the game reports to its ad platforms. */
        @JvmStatic
        fun getDspModel(): String = Build.MODEL ?: ""
    }

    /** True while the activity is in the foreground (between onResume and onPause). */
    @JvmField
    var onFronted = false

    /** The game's toast view, shown over the fragments. */
    @JvmField
    var tvToast: TextView? = null

    private var manualCheck = false

    val versionViewModel: VersionCheckViewModel by lazy { ViewModelProvider(this).get(VersionCheckViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppActivityObserver.cocosActivity = this
        tvToast = TextView(this).apply {
            visibility = View.GONE
            gravity = Gravity.CENTER
            window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.addView(this,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        versionViewModel.versionLiveData.observe(this) { entity ->
            val current = packageManager.getPackageInfo(packageName, 0).versionCode
            when {
                entity.version <= current -> if (manualCheck) Toast.show("v$current")
                manualCheck -> navigateFragment(OverlayUpdate::class.java.name) { OverlayUpdate(entity) }
                else -> navigateFragment(OverlayUpdateMust::class.java.name) { OverlayUpdateMust(entity) }
            }
        }
    }

    /** Asks the server for a newer version: a check the user asked for offers the update, an automatic one requires it. */
    fun checkVersion(manual: Boolean) {
        manualCheck = manual
        versionViewModel.checkVersion()
    }

    override fun onResume() {
        super.onResume()
        onFronted = true
    }

    override fun onPause() {
        onFronted = false
        super.onPause()
    }

    override fun onDestroy() {
        if (AppActivityObserver.cocosActivity === this) AppActivityObserver.cocosActivity = null
        super.onDestroy()
    }
}
