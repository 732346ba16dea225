/*
 * AppCompatTextView subclass with no behavior of its own; it only forwards context and attributes.
 */
package com.norritro.hhyb.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class IconFontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(
    context, attrs
)
