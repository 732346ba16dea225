/*
 * Fragment hosting one JavaScript-enabled WebView, built by a shared factory that WebActivity also
 * uses. The view exists from onCreateView to onDestroyView, where it is destroyed and the field
 * cleared, so webView is null outside that span.
 */
package com.norritro.hhyb.common.component

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import decoder.StringDecoder

/** Shows a web page: arguments page URL, base URL (used when the page URL is relative) and title. */
class WebFragment : Fragment() {

    companion object {
        /**
         * These argument keys also serve as WebActivity's intent-extra keys.
         */
        val KEY_URL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val KEY_BASE_URL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val KEY_TITLE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @SuppressLint("SetJavaScriptEnabled")
        fun createWebView(parent: ViewGroup, url: String?, baseUrl: String?): WebView = WebView(parent.context).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val page = url.orEmpty()
            // A page with a scheme, or a missing base, is loaded as given, and a null page becomes
            // empty; otherwise base and page are joined with exactly one slash, so base a/b/ and
            // page /c give a/b/c.
            loadUrl(if (page.contains("://") || baseUrl.isNullOrEmpty()) page else baseUrl.trimEnd('/') + "/" + page.trimStart('/'))
        }
    }

    var webView: WebView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = android.widget.FrameLayout(inflater.context)
        // A clickable root consumes touches, so they don't fall through to views beneath the
        // fragment.
        root.isClickable = true
        webView = createWebView(root, arguments?.getString(KEY_URL), arguments?.getString(KEY_BASE_URL))
        root.addView(webView)
        // Sets the host activity's title, not a bar inside this fragment.
        activity?.title = arguments?.getString(KEY_TITLE)
        return root
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
