/*
 * Fragment with agree and refuse buttons. The fragment itself is the click listener for both, and
 * onViewClick tells them apart by view id. Either click calls close() first and then passes 0 or 1
 * to the callback. When the optional callback is null, a click only closes the fragment.
 */
package com.norritro.hhyb.business.market

import android.view.View
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.MarketPrivacyAgreementBinding

/** The app-market privacy agreement: 0 = agreed, 1 = refused. */
class MarketAgreement @JvmOverloads constructor(private val callback: DCall<Int>? = null) :
    BaseFragment<MarketPrivacyAgreementBinding>() {

    override fun getLayoutId(): Int = R.layout.market_privacy_agreement

    override fun onInit() {
        binding.tvFirst.setText(R.string.market_agree)
        binding.tvSecond.setText(R.string.market_refuse)
        binding.tvFirst.setOnClickListener(this)
        binding.tvSecond.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tv_first -> {
                close()
                callback?.back(0)
            }
            R.id.tv_second -> {
                close()
                callback?.back(1)
            }
        }
    }
}
