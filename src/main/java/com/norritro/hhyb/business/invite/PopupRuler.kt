package com.norritro.hhyb.business.invite

import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.PopupRulerBinding

class PopupRuler : BaseFragment<PopupRulerBinding>() {
    override fun getLayoutId(): Int = R.layout.popup_ruler
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            com.norritro.hhyb.R.id.btn_action, com.norritro.hhyb.R.id.iv_close -> close()
        }
    }

    override fun onInit() {
        binding.run {

            header.run {
                ivHeader.apply {
                    layoutParams.height =
                        resources.getDimension(2131165931).toInt()
                    requestLayout()
                }
                tvTitle.text = getString(2131821233)

                ivClose.setOnClickListener(this@PopupRuler)
            }

            btnAction.setOnClickListener(this@PopupRuler)
        }
    }
}
