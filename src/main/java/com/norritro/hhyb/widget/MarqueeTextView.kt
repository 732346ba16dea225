package com.norritro.hhyb.widget

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView protected constructor() : AppCompatTextView(null) {
    override fun isFocused(): Boolean {
        return true
    }
}
