/*
 * Builds an about screen: onInit reports an analytics value, sets the title and version text,
 * wires the back button, and lays out three styled segments on binding.ivBottom, with the first
 * and last clickable. Each link calls a helper that starts a WebFragment with three string
 * arguments, and the two helpers differ only in which UrlHelper getters supply the URLs. Back taps
 * reach onViewClick and close the fragment.
 */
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
import app.dralalia.support.UrlHelper
import decoder.StringDecoder

class AboutFragment : BaseFragment<FragmentAboutBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_about
    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.appbar.tvTitle.text = getString(R.string.about_title)
        binding.appbar.ivBack.setOnClickListener(this)
        binding.tvVersion.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Both colors go through Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse, so onInit stops here in that case.
        val normalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val clickColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Two clickable links joined by plain text
        val spsb = SpanUtils.with(binding.ivBottom).apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(normalColor)
            setUnderline()
            // Both click spans take normalColor, and clickColor is applied only to the middle
            // segment, which has no click span.
            setClickSpan(normalColor, false) { openUserAgreement(it) }

            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(clickColor)

            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setForegroundColor(normalColor)
            setUnderline()
            setClickSpan(normalColor, false) { openPrivacyPolicy(it) }

        }
        // create() is called once, after all three segments are appended, and its return value is
        // not kept.
        spsb.create()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Only iv_close and iv_back close the fragment, and any other id does nothing here
            // beyond what super.onViewClick does.
            R.id.iv_close, R.id.iv_back -> close()
        }
    }

    private fun AboutFragment.openUserAgreement(widget: View) {
        // A tap that ClickUtils.isFastClick() flags is dropped before any fragment is started.
        if (ClickUtils.isFastClick()) return
        startFragment(WebFragment::class.java.name) {
            WebFragment().apply {
                arguments = Bundle().apply {
                    // The keys and the third value all come from StringDecoder.decode, and only
                    // the two URL values are read from UrlHelper.
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        UrlHelper.getPrimaryWebPageUrl()
                    )
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getPrimaryApiPageUrl())
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }

    private fun AboutFragment.openPrivacyPolicy(widget: View) {
        if (ClickUtils.isFastClick()) return
        startFragment(WebFragment::class.java.name) {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        UrlHelper.getSecondaryWebPageUrl()
                    )
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getSecondaryApiPageUrl())
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }
}
