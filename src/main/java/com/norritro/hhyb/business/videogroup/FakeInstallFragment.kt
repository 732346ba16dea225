/*
 * Shows a simulated install screen. Install hides its own buttons and runs the progress bar, and
 * two seconds later swaps in a success image and the Done and Run buttons. Run wipes all stored
 * MMKV values and the bridge cache, starts SplashActivity, and then closes this fragment after a
 * delay. Cancel and Done just close it.
 */
package com.norritro.hhyb.business.videogroup

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.R
import com.norritro.hhyb.business.splash.SplashActivity
import com.norritro.hhyb.common.extension.launchDelayed
import com.norritro.hhyb.databinding.FragmentFakeInstallBinding
import org.cocos2dx.javascript.bridge.EventHandler
import decoder.StringDecoder

class FakeInstallFragment : BaseFragment<FragmentFakeInstallBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_fake_install

    override fun onInit() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnInstall.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
        binding.btnRun.setOnClickListener(this)
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.btnCancel, R.id.btnDone -> {
                close()
            }
            R.id.btnInstall -> {
                // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not
                // shift while the install state is shown.
                binding.btnCancel.visibility = View.INVISIBLE
                binding.btnInstall.visibility = View.INVISIBLE
                binding.tvInstallState.visibility = View.VISIBLE
                binding.tvInstallState.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // This block is queued before the progress bar appears below, but its body only
                // runs 2000 ms later, after startProgress has begun.
                lifecycleScope.launchDelayed(2000L) {
                    binding.pbInstall.visibility = View.INVISIBLE
                    binding.lavSuccess.setImageResource(R.mipmap.ic_install_success)
                    binding.lavSuccess.visibility = View.VISIBLE

                    binding.tvInstallState.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    binding.btnDone.visibility = View.VISIBLE
                    binding.btnRun.visibility = View.VISIBLE

                    // Resets the hidden bar to zero so a later startProgress begins from the
                    // start.
                    binding.pbInstall.progress = 0f
                }
                binding.pbInstall.visibility = View.VISIBLE
                binding.pbInstall.startProgress()
            }
            R.id.btnRun -> {
                // Clears every key in the shared MMKV instance and then relaunches the splash
                // screen, so the app starts again from an empty stored state. This fragment is
                // closed 2000 ms after the activity start.
                CoreMMKV.mmkv.clearAll()
                EventHandler.clearCache(false)
                startActivity(Intent(context, SplashActivity::class.java))

                lifecycleScope.launchDelayed(2000L) {
                    close()
                }
            }
        }
    }
}
