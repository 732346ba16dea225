/*
 * Shared anti-aliased paint with 12sp text, built lazily on first use.
 */
package com.norritro.hhyb.widget

import android.graphics.Paint
import com.dreamlin.extension.view.sp

val pieViewPaint by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12.sp
    }
}
