/*
 * Shows a logout popup whose close controls dismiss it and whose logout button sends the user back
 * to the login screen.
 */
package com.norritro.hhyb.business.profile

import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.norritro.hhyb.R
import com.norritro.hhyb.business.splash.LoginFragment
import com.norritro.hhyb.databinding.PopupLogoutBinding
import decoder.StringDecoder
import com.norritro.hhyb.global.GlobalInstance

class PopupLogout : BaseFragment<PopupLogoutBinding>() {
    override fun getLayoutId(): Int = R.layout.popup_logout
    override fun onInit() {
        binding.dialogTitle.tvTitle.text = getString(R.string.logout_title)
        binding.btnLogout.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.dialogTitle.ivClose.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Clicks on btn_logout are handled below, and any other id is ignored after
            // super.onViewClick.
            R.id.iv_close, R.id.dialog_title -> close()
            R.id.btn_logout -> {
                // Open the login screen, then drop the stored session and close the popup
                (activity as NoBindActivity?)?.apply {
                    navigateFragment(LoginFragment::class.java.name) {
                        LoginFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean(LoginFragment.ARG_FIRST_RUN, true)
                            }
                        }
                    }
                }

                GlobalInstance.logout()
                close()
            }
        }
    }
}
