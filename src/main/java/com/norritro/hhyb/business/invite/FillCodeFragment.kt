/*
 * Provides the screen for entering an invite code. `onInit` sets up the title bar and makes this
 * fragment the click listener for the close and confirm buttons. On confirm, a non-empty code is
 * handed to the view model's `bindMaster`, and the fragment observes the returned LiveData. When a
 * value arrives, it shows a toast and closes the screen after 1.5 seconds.
 */
package com.norritro.hhyb.business.invite

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.norritro.hhyb.R
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.utils.Toast
import com.norritro.hhyb.databinding.FragmentFillcodeBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import decoder.StringDecoder

import analytics.AnalyticsReporter

class FillCodeFragment : VMFragment<FragmentFillcodeBinding, FillCodeViewModel>() {

    //填邀请码界面
    override fun getLayoutId(): Int {
        return R.layout.fragment_fillcode
    }

    override fun getViewModelClass(): Class<FillCodeViewModel> {
        return FillCodeViewModel::class.java
    }


    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        //更新标题栏
        binding.titleBar.ivBack.layoutParams.height = resources.getDimension(R.dimen.fillcode_back_height).toInt()
        binding.titleBar.ivBack.requestLayout()
        binding.titleBar.tvTitle.text = getString(R.string.fillcode_title)

        //设置关闭
        binding.titleBar.ivClose.setOnClickListener(this)
        //设置确定
        binding.btnConfirm.setOnClickListener(this)

    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.iv_close -> {
                close()
            }

            R.id.btn_fill_confirm -> {
                val fillCode =  binding.etCode.text?.toString()
                // Empty or missing text shows a toast and sends no request.
                if (fillCode.isNullOrEmpty()) {
                    Toast show StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return
                }
                // The view model returns the same LiveData each time. Removing this fragment's old
                // observers first stops repeated taps from stacking callbacks. A new observer also
                // receives at once a value that a previous success left behind.
                viewModel.bindMaster(fillCode).also { it.removeObservers(this) }.observe(this) {
                    Toast show StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Because the delay runs in `lifecycleScope`, `close` is not called if the
                    // fragment is destroyed within the 1.5 seconds.
                    lifecycleScope.launch {
                        delay(1500L)
                        close()
                    }
                }
            }
        }
    }

    override fun initData() {

    }

}
