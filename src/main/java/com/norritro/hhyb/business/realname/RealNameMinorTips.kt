/*
 * Shows the minor tips layout. Confirming and pressing back both go through onBackPressed, which
 * opens RealNameCommitFragment and then closes this screen, so the user moves on rather than
 * simply returning.
 */
package com.norritro.hhyb.business.realname

import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.RealNameMinorTipsBinding

class RealNameMinorTips : BaseFragment<RealNameMinorTipsBinding>() {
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

    override fun onBackPressed(): Boolean {
        // The factory lambda builds a new RealNameCommitFragment only if startFragment invokes it.
        startFragment(RealNameCommitFragment::class.java.name, { RealNameCommitFragment() })
        close()
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.real_name_minor_tips
    }
}
