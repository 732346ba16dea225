// Stand-in for the maker's base library (com.dreamlin): its rounded layout; the app sets no radius, so a plain RelativeLayout.
package com.dreamlin.widget.radius

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class RadiusRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
