package com.norritro.hhyb.business.profile

import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.norritro.hhyb.R
import com.norritro.hhyb.business.splash.LoginFragment
import com.norritro.hhyb.databinding.PopupLogoutBinding
import decoder.StringDecoder
import session.UserSession

class PopupLogout : BaseFragment<PopupLogoutBinding>() {
    override val layoutId: Int = R.layout.popup_logout
    override fun onInit() {
        binding.dialogTitle.tvTitle.text = getString(2131821172)
        binding.btnLogout.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.dialogTitle.ivClose.setOnClickListener(this)
    }

    override fun click(v: View) {
        super.click(v)
        when (v.id) {
            R.id.iv_close, R.id.dialog_title -> removeFragment()
            R.id.btn_logout -> {
                // Open the login screen, then drop the stored session and close the popup
                (activity as NoBindActivity?)?.apply {
                    navigateFragment(LoginFragment::class.java.name) {
                        LoginFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            }
                        }
                    }
                }

                UserSession.clear(null)
                removeFragment()
            }
        }
    }
}
