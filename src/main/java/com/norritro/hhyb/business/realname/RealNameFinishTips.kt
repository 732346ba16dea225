/*
 * Shows the real-name finish tips layout. The confirm button and the back key both end in
 * onBackPressed, which closes this fragment.
 */
package com.norritro.hhyb.business.realname

import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.RealNameFinishTipsBinding

/**
 * 实名认证完成
 */
class RealNameFinishTips : BaseFragment<RealNameFinishTipsBinding>() {
    override fun onInit() {
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)

        when (view.id) {
            R.id.btn_confirm -> {
                onBackPressed()
            }
            else -> {}
        }
    }

    /**
     * Returning true marks the back press as handled here.
     */
    override fun onBackPressed(): Boolean {
        close()
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.real_name_finish_tips
    }
}
