/*
 * Checks that LogM.resolveLevel both returns and stores the log level, 1 when the ad log switch is
 * on and 5 when it is off. At level 1 LogM.log writes a DEBUG entry. At level 5 it writes nothing,
 * as ShadowLog's captured entries show.
 */
package com.norritro.hhyb.common.utils

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogMTest {

    @Test
    fun adLogSwitchTurnsLoggingOnAndOff() {
        assertEquals(1, LogM.resolveLevel(true))
        assertEquals(1, LogM.logLevel)
        LogM.log("on")
        assertTrue(ShadowLog.getLogs().any { it.type == Log.DEBUG && it.msg == "on" })

        assertEquals(5, LogM.resolveLevel(false))
        assertEquals(5, LogM.logLevel)
        // Clearing the captured logs first means the check below sees only what was logged after
        // the switch was turned off.
        ShadowLog.clear()
        LogM.log("off")
        assertTrue(ShadowLog.getLogs().none { it.msg == "off" })
    }
}
