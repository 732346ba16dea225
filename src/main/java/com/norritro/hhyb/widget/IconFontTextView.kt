package com.norritro.hhyb.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class IconFontTextView protected constructor(context: Context) : AppCompatTextView(
    context
)
