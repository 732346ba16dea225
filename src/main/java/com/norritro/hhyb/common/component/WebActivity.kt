/*
 * Builds its layout in code: a FrameLayout root holding the WebView from
 * WebFragment.createWebView. The title and both URLs are read from intent extras under
 * WebFragment's keys, and missing extras arrive as null.
 */
package com.norritro.hhyb.common.component

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** Full-screen web page; extras as WebFragment's arguments. */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        setContentView(root)
        title = intent.getStringExtra(WebFragment.KEY_TITLE)
        root.addView(WebFragment.createWebView(root, intent.getStringExtra(WebFragment.KEY_URL), intent.getStringExtra(WebFragment.KEY_BASE_URL)))
    }
}
