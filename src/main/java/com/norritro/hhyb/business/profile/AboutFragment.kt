package com.norritro.hhyb.business.profile

import analytics.AnalyticsReporter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.utils.SpanUtils
import com.norritro.hhyb.R
import com.norritro.hhyb.common.component.WebFragment
import com.norritro.hhyb.databinding.FragmentAboutBinding
import config.AppUrls
import decoder.StringDecoder

class AboutFragment : BaseFragment<FragmentAboutBinding>() {
    override val layoutId: Int = R.layout.fragment_about
    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.appbar.tvTitle.text = getString(2131821141)
        binding.appbar.ivBack.setOnClickListener(this)
        binding.tvVersion.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val normalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val clickColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Two clickable links joined by plain text
        val spsb = SpanUtils.with(binding.ivBottom).apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setTextColor(normalColor)
            setUnderline()
            _onclick(normalColor, false) { openUserAgreement(it) }

            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setTextColor(clickColor)

            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setTextColor(normalColor)
            setUnderline()
            _onclick(normalColor, false) { openPrivacyPolicy(it) }

        }
        spsb.finish()
    }

    override fun click(v: View) {
        super.click(v)
        when (v.id) {
            R.id.iv_close, R.id.iv_back -> popFragment()
        }
    }

    private fun AboutFragment.openUserAgreement(it: View) {
        if (ClickUtils.isFastClick()) return
        navigateFragment(WebFragment::class.java.name) {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        AppUrls.agreementUrl()
                    )
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUrls.agreementDataUrl())
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }

    private fun AboutFragment.openPrivacyPolicy(it: View) {
        if (ClickUtils.isFastClick()) return
        navigateFragment(WebFragment::class.java.name) {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        AppUrls.privacyUrl()
                    )
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUrls.privacyDataUrl())
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }
}
