/*
 * Claims focus at all times so that marquee scrolling runs without the view holding real focus.
 */
package com.norritro.hhyb.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView protected constructor(context: Context) : AppCompatTextView(context) {
    override fun isFocused(): Boolean {
        return true
    }
}
