/*
 * A layout holding a switch icon that flips between open and closed drawables on throttled clicks.
 * It keeps a checked flag and reports each change to an optional callback. At construction it
 * reads both drawables, shows the open one and marks itself checked without calling the callback.
 * After that, every state change goes through setChecked, which swaps the icon, stores the flag
 * and then calls the callback.
 */
package com.norritro.hhyb.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.util.ViewClickThrottle
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.LayoutSwitchBinding

class MSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated straight into this view, because attachToRoot is true.
     */
    val mBind = LayoutSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    var switchCloseRes: Drawable? = null
    var switchOpenRes: Drawable? = null
    private var checked: Boolean = false

    init {
        initAttributes(context, attrs)
        // The flag is set directly rather than through setChecked, so no callback fires, and it
        // matches the open drawable shown earlier.
        checked = true
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MSwitch)
        switchCloseRes = typedArray.getDrawable(R.styleable.MSwitch_switchClose)
        switchOpenRes = typedArray.getDrawable(R.styleable.MSwitch_switchOpen)

        // Clicks go through setChecked, so the icon and the callback follow the new state.
        ViewClickThrottle.setThrottledClickListener(mBind.switchIcon) {
            setChecked(!isChecked())
        }

        switchOpenRes?.let {
            mBind.switchIcon.setImageDrawable(it)
        }

        typedArray.recycle()
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        // If the matching drawable is null, the icon keeps its old image while the flag still
        // changes.
        if (checked) {
            switchOpenRes?.let {
                mBind.switchIcon.setImageDrawable(it)
            }
        } else {
            switchCloseRes?.let {
                mBind.switchIcon.setImageDrawable(it)
            }
        }
        this.checked = checked
        // This check avoids an UninitializedPropertyAccessException when no callback has been set.
        // The callback still fires when the value did not change.
        if (::checkCall.isInitialized) {
            checkCall.invoke(checked)
        }
    }

    lateinit var checkCall: (Boolean) -> Unit
    fun setOnCheckedChangeListener(call: (isChecked: Boolean) -> Unit) {
        checkCall = call
    }
}
