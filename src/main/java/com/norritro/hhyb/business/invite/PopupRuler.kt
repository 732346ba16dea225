/*
 * Displays the rules popup, setting the shared header's title and image height, and closing when
 * the action button or close icon is tapped.
 */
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
            // Both the bottom action button and the header close icon simply dismiss the popup,
            // and this when handles no other view ids.
            R.id.btn_action, R.id.iv_close -> close()
        }
    }

    override fun onInit() {
        binding.run {

            header.run {
                ivHeader.apply {
                    // getDimension returns pixels as a Float, which toInt truncates. The layout
                    // params are changed in place, so requestLayout is needed for the new height
                    // to take effect.
                    layoutParams.height =
                        resources.getDimension(R.dimen.ruler_header_height).toInt()
                    requestLayout()
                }
                tvTitle.text = getString(R.string.ruler_title)

                ivClose.setOnClickListener(this@PopupRuler)
            }

            btnAction.setOnClickListener(this@PopupRuler)
        }
    }
}
