/*
 * Text view that loads a typeface from the asset path returned by StringCodec.decode each time one
 * is constructed, then applies it; the shared companion field keeps the most recently loaded
 * typeface.
 */
package com.norritro.hhyb.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import decoder.StringDecoder as StringCodec

class WechatTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        wechatTypeface =
            Typeface.createFromAsset(context.assets, StringCodec.decode(byteArrayOf(), byteArrayOf()))
        setTypeface(wechatTypeface)
    }

    companion object {
        @JvmField
        var wechatTypeface: Typeface? = null
    }
}
