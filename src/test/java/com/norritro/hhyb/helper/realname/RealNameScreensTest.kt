/*
 * Robolectric tests for RealNameHelper and the real-name screens, using ScreenTestSupport's shared
 * server and host activity. queryNeedRealName reads user/realName and opens the fragment that the
 * answer calls for. Depending on the account's realName and channelMatch, that is
 * RealNameMinorTips, RealNameTips or RealNameFinishTips, and the finish tips are not opened twice.
 * adultCheck reads the birth date from an ID number; for a minor it turns App.splashEnabled off
 * and opens RealNameTips. The form refuses an empty name, and a 15-character ID stops at the tips
 * without any POST.
 */
package com.norritro.hhyb.helper.realname

import com.norritro.hhyb.application.App
import com.norritro.hhyb.business.ScreenTestSupport.await
import com.norritro.hhyb.business.ScreenTestSupport.host
import com.norritro.hhyb.business.ScreenTestSupport.idle
import com.norritro.hhyb.business.ScreenTestSupport.open
import com.norritro.hhyb.business.ScreenTestSupport.server
import com.norritro.hhyb.business.ScreenTestSupport.top
import com.norritro.hhyb.business.realname.RealNameCommitFragment
import com.norritro.hhyb.business.realname.RealNameFinishTips
import com.norritro.hhyb.business.realname.RealNameMinorTips
import com.norritro.hhyb.business.realname.RealNameTips
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RealNameScreensTest {

    /**
     * Today's date moved yearsAgo years back, as yyyyMMdd. With a 6-digit prefix and a 4-digit
     * suffix around it, it makes an 18-character ID.
     */
    private fun birth(yearsAgo: Int): String =
        SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().apply { add(Calendar.YEAR, -yearsAgo) }.time)

    @Test
    fun statusCheckOpensTheScreenTheServersAnswerCallsFor() {
        val (server, me) = server()
        val host = host()
        RealNameHelper.queryNeedRealName(host)
        await("minor tips") { top(host) is RealNameMinorTips }
        // The cache records that a query has been answered.
        assertTrue(RealNameStatusCache.queried)

        // verified as a minor: no form, the minor-protection tips instead
        me.realName = "n" to "110101${birth(10)}0011"
        RealNameHelper.queryNeedRealName(host)
        await("tips") { top(host) is RealNameTips }

        // verified as an adult on a matching channel: the finish tips, once
        me.realName = "n" to "110101${birth(30)}0011"
        me.channelMatch = true
        RealNameHelper.queryNeedRealName(host)
        await("finish tips") { top(host) is RealNameFinishTips }
        val count = host.supportFragmentManager.fragments.size
        RealNameHelper.queryNeedRealName(host)
        // Four GET requests, one for each queryNeedRealName call, show that the last answer has
        // come back.
        await("second answer") { server.requests.count { it == "GET user/realName" } == 4 }
        // The sleep and idle let any fragment transaction from that last answer commit. An
        // unchanged fragment count then shows the finish tips opened only once.
        Thread.sleep(300)
        idle()
        assertEquals(count, host.supportFragmentManager.fragments.size)
    }

    @Test
    fun adultAndMinorBirthDatesTakeTheirBranches() {
        val host = host()
        assertTrue(RealNameHelper.isAdult(birth(30)))
        assertFalse(RealNameHelper.isAdult(birth(10)))
        // "1990" is not a full yyyyMMdd date and is not treated as adult.
        assertFalse(RealNameHelper.isAdult("1990"))

        // For an adult, adultCheck returns false, leaves the splash enabled and opens no tips.
        assertFalse(RealNameHelper.adultCheck("110101${birth(30)}0011", host))
        assertTrue(App.splashEnabled)
        idle()
        assertFalse(top(host) is RealNameTips)

        // For a minor it returns true, turns the splash off and opens RealNameTips once the looper
        // is idled.
        assertTrue(RealNameHelper.adultCheck("110101${birth(10)}0011", host))
        assertFalse(App.splashEnabled)
        idle()
        assertTrue(top(host) is RealNameTips)
    }

    @Test
    fun minorTipsTurnOnTheTimeLimitReminder() {
        val host = host()
        App.firstRunDone = false
        // Opening the minor tips first switches on the static minorMode that the reminder below
        // relies on.
        open(host, RealNameTips(tips = "Minor"))
        // 50 minutes online: the reminder shows the 10 minutes left (its surrounding text is hidden)
        val reminder = open(host, RealNameTips(onlineTime = 3000))
        assertEquals("10", reminder.binding.tvTips.text.toString())
        // Resets the static minorMode by reflection, with a null receiver because the field is
        // static, so later tests don't start in minor mode.
        RealNameTips::class.java.getDeclaredField("minorMode").apply { isAccessible = true }.setBoolean(null, false)
    }

    // With IdCardValidator's emptied tables an 18-char ID fails and a 15-char one passes; adultCheck then reads
    // "" + 6 digits as the birth date, which is never adult, so the tips open and nothing is submitted.
    @Test
    fun formRefusesAnEmptyNameAndStopsAFifteenCharIdAtTheTips() {
        val (server, _) = server()
        val host = host()
        val form = open(host, RealNameCommitFragment())
        // With no name, the click is refused before the button is disabled, so it stays clickable.
        form.binding.auSee.performClick()
        idle()
        assertTrue(form.binding.auSee.isClickable)

        form.binding.etName.setText("Li Lei")
        form.binding.etIdCard.setText("110101900101001")
        form.binding.auSee.performClick()
        idle()
        assertTrue(top(host) is RealNameTips)
        // Once the ID passes, the button is disabled for the submit attempt and is not re-enabled
        // when the tips open instead.
        assertFalse(form.binding.auSee.isClickable)
        assertFalse(server.requests.contains("POST user/realName"))
    }
}
