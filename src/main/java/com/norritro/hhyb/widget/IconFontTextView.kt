package com.norritro.hhyb.widget

import androidx.appcompat.widget.AppCompatTextView

class IconFontTextView protected constructor() : AppCompatTextView(
    null
)
