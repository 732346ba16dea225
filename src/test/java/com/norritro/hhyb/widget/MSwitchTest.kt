/*
 * Checks MSwitch built from attributes that name two framework drawables. It starts checked and
 * shows the open image. A click on its icon makes it unchecked, shows the close image and calls
 * the listener once with false.
 */
package com.norritro.hhyb.widget

import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.norritro.hhyb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MSwitchTest {

    @Test
    fun clickFlipsImageAndCallsListener() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.styleable.MSwitch[R.styleable.MSwitch_switchClose], "@android:drawable/checkbox_off_background")
            .addAttribute(R.styleable.MSwitch[R.styleable.MSwitch_switchOpen], "@android:drawable/checkbox_on_background")
            .build()
        val switch = MSwitch(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), attrs)
        val icon = switch.mBind.switchIcon
        // starts on, showing the open image
        assertTrue(switch.isChecked())
        // assertSame compares identity, so the icon must hold the very drawable object kept in
        // switchOpenRes.
        assertSame(switch.switchOpenRes, icon.drawable)

        val calls = mutableListOf<Boolean>()
        switch.setOnCheckedChangeListener { calls.add(it) }
        icon.performClick()

        // A one-element list proves the listener ran exactly once and got the new state, false.
        assertEquals(listOf(false), calls)
        assertEquals(false, switch.isChecked())
        assertSame(switch.switchCloseRes, icon.drawable)
    }
}
