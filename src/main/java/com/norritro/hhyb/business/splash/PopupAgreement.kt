/*
 * Shows a cancelable privacy-agreement dialog fragment whose agreement line holds three
 * underlined, clickable links, each opening a WebFragment with a different pair of URLs from
 * UrlHelper. The user's choice goes back through the optional callback: tapping linkText reports
 * 1, while rejectButton or closeImage reports 0. Each of those paths calls close() before
 * reporting, and a null callback means the dialog closes without reporting anything.
 */
package com.norritro.hhyb.business.splash

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.extension.view.hide
import com.dreamlin.utils.SpanUtils
import com.norritro.hhyb.R
import com.norritro.hhyb.common.component.WebFragment
import com.norritro.hhyb.databinding.PopupPrivacyAgreementBinding
import app.dralalia.support.UrlHelper
import decoder.StringDecoder

class PopupAgreement @JvmOverloads constructor(
    @JvmField val callback: DCall<Int>? = null
) : BaseFragment<PopupPrivacyAgreementBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.popup_privacy_agreement
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun onInit() {
        binding.run {
            titleText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            titleText.textSize = 16f
            closeImage.hide()

            // A scrolling movement method lets contentText scroll inside its own bounds when the
            // text is taller than the view.
            contentText.movementMethod = ScrollingMovementMethod.getInstance()

            val linkColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val textColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // Calls come in append/style pairs, giving seven segments: four in textColor and,
            // between them, three underlined links in linkColor that open the user agreement, the
            // privacy policy and the secondary agreement, in that order.
            val utils = SpanUtils.with(agreementText).apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(textColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setUnderline()
                setClickSpan(linkColor, false) { openUserAgreement(it) }
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(textColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setUnderline()
                setClickSpan(linkColor, false) { openPrivacyPolicy(it) }
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(textColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setUnderline()
                setClickSpan(linkColor, false) { openSecondaryAgreement(it) }
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setForegroundColor(textColor)
            }
            // Called after the apply block, so all seven segments are recorded before the styled
            // text is built.
            utils.create()

            // The fragment itself is the listener, so these taps are routed through onViewClick
            // below.
            closeImage.setOnClickListener(this@PopupAgreement)
            linkText.setOnClickListener(this@PopupAgreement)
            // Plain assignment, not an or, makes underline the only paint flag on linkText.
            linkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            rejectButton.setOnClickListener { rejectAgreement(it) }
        }

    }

    /**
     * The base handling runs first, and then the view id picks the result code; ids other than
     * linkText and closeImage add nothing here.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.linkText -> {
                close()
                callback?.back(1)
            }
            R.id.closeImage -> {
                close()
                callback?.back(0)
            }
        }
    }

    private fun openPrivacyPolicy(widget: View) {
        // A fast repeat tap returns early, so it does not start a second WebFragment.
        if (ClickUtils.isFastClick())
            return
        // The factory lambda builds the fragment with a bundle holding a web page URL and an API
        // page URL from UrlHelper, plus one fixed string under a third key.
        startFragment(WebFragment::class.java.name,{
            WebFragment().apply {
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getSecondaryWebPageUrl())
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getSecondaryApiPageUrl())
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                arguments = bundle
            }
        })
    }

    /**
     * Same flow as openPrivacyPolicy, but it passes the primary page URLs.
     */
    private fun openUserAgreement(widget: View) {
        if (ClickUtils.isFastClick())
            return
        startFragment(WebFragment::class.java.name,{
            WebFragment().apply {
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getPrimaryWebPageUrl())
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getPrimaryApiPageUrl())
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                arguments = bundle
            }
        })
    }

    /**
     * Same flow again, using the primary and secondary external URLs.
     */
    private fun openSecondaryAgreement(widget: View) {
        if (ClickUtils.isFastClick())
            return
        startFragment(WebFragment::class.java.name,{
            WebFragment().apply {
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getPrimaryExternalUrl())
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getSecondaryExternalUrl())
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                arguments = bundle
            }
        })
    }

    /**
     * This does the same as the closeImage branch, so callers cannot tell a rejection from a
     * dismissal.
     */
    private fun rejectAgreement(view: View) {
        close()
        callback?.back(0)
    }

    companion object {
        // Runs the string decoder once when the class is loaded
        init {
            // The decoded result is thrown away, so the call only runs once when the class loads.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
