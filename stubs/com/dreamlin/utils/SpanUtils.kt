// Stand-in for the maker's base library (com.dreamlin): builds styled text for a TextView. Each style call applies to
// the text appended last; create() sets the text (with link movement when it has click spans).
package com.dreamlin.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

class SpanUtils private constructor(private val textView: TextView?) {

    companion object {
        @JvmStatic
        fun with(textView: TextView?): SpanUtils = SpanUtils(textView)
    }

    private val builder = SpannableStringBuilder()
    private var start = 0
    private var hasClick = false

    fun append(text: CharSequence?): SpanUtils {
        start = builder.length
        builder.append(text ?: "")
        return this
    }

    /** Appends the drawable [resId]; [align] is an ImageSpan alignment (0 bottom, 1 baseline, 2 center). */
    fun appendImage(resId: Int, align: Int): SpanUtils {
        val context = textView?.context ?: return this
        start = builder.length
        builder.append("\uFFFC")
        builder.setSpan(ImageSpan(context, resId, align), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    /** Text size [size] in px, or in dp when [isDp]. */
    fun setFontSize(size: Int, isDp: Boolean): SpanUtils = span(AbsoluteSizeSpan(size, isDp))

    fun setBold(): SpanUtils = span(StyleSpan(Typeface.BOLD))

    fun setUnderline(): SpanUtils = span(UnderlineSpan())

    /** Makes the last text clickable, drawn in [color], underlined when [underline]. */
    fun setClickSpan(color: Int, underline: Boolean, onClick: (View) -> Unit): SpanUtils {
        hasClick = true
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        })
    }

    /** Sets the built text on the TextView and returns it. */
    fun create(): SpannableStringBuilder {
        textView?.let {
            if (hasClick) {
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = android.graphics.Color.TRANSPARENT
            }
            it.text = builder
        }
        return builder
    }

    private fun span(what: Any): SpanUtils {
        if (builder.length > start) {
            builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}
