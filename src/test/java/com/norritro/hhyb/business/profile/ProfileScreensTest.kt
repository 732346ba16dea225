/*
 * Drives the profile screens and their view models against the test backend from
 * ScreenTestSupport. The tests cover the nickname and id shown from user/message, a sound switch
 * whose state outlives the page, and the links to the fill-code, privacy and unregister screens.
 * They also cover logout, which clears the token, the request headers and the stored user, and
 * unregistering, which deletes the account on the server or reaches handleTokenExpired when the
 * token has expired. Most steps are asynchronous, so the checks wait with await or by idling the
 * main looper.
 */
package com.norritro.hhyb.business.profile

import android.widget.TextView
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interceptor.Common
import com.norritro.hhyb.R
import com.norritro.hhyb.business.invite.FillCodeFragment
import com.norritro.hhyb.common.component.WebFragment
import com.norritro.hhyb.business.ScreenTestSupport.await
import com.norritro.hhyb.business.ScreenTestSupport.host
import com.norritro.hhyb.business.ScreenTestSupport.idle
import com.norritro.hhyb.business.ScreenTestSupport.open
import com.norritro.hhyb.business.ScreenTestSupport.server
import com.norritro.hhyb.business.ScreenTestSupport.top
import com.norritro.hhyb.business.splash.LoginFragment
import com.norritro.hhyb.entity.User
import com.norritro.hhyb.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.cocos2dx.javascript.AppActivity
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    @Test
    fun profileShowsTheServersUserMessageAndASwitchKeepsItsState() {
        server()
        val host = host()
        val page = open(host, ProfileFragment())
        // the QQ code of `user/message` follows the hidden ("") prefix
        await("user message") { page.binding.nicknameText.text.toString() == "qq1" }
        assertEquals("1", page.viewModel.getUserId().value)
        assertTrue(page.binding.soundSwitch.isChecked())

        // A click on the switch's icon flips its state at once, with no looper idle needed.
        page.binding.soundSwitch.mBind.switchIcon.performClick()
        assertFalse(page.binding.soundSwitch.isChecked())
        page.close()
        idle()

        // A new ProfileFragment instance still shows the switch off, so its state is kept outside
        // the fragment.
        val again = open(host, ProfileFragment())
        assertFalse(again.binding.soundSwitch.isChecked())
    }

    @Test
    fun profileShowsTheSignedInNicknameAndIdAndFollowsTheServersAnswer() {
        val (server, me) = server()
        me.nickName = "Ann"
        val other = BackendServer.Account(2, "device-2", "tk-2").apply { nickName = "Bob" }
        server.users.add(other)
        val page = open(host(), ProfileFragment())
        val nick = page.binding.root.findViewById<TextView>(R.id.tv_nick_name)!!
        val id = page.binding.root.findViewById<TextView>(R.id.tv_user_id)!!
        await("Ann's message") { nick.text.toString() == "Ann" }
        assertEquals("1", id.text.toString())

        // Changing server.session makes the server answer for the other account. The explicit
        // reload then moves both the nickname and the id from Ann and 1 to Bob and 2.
        server.session = other
        page.viewModel.loadUserMessage()
        await("Bob's message") { nick.text.toString() == "Bob" }
        assertEquals("2", id.text.toString())
    }

    @Test
    fun profileLinksOpenTheirScreens() {
        server()
        val host = host()
        val page = open(host, ProfileFragment())
        // Each item click pushes a screen. Popping the back stack before the next item keeps
        // top(host) pointing at the screen that was just opened.
        listOf(
            page.binding.fillCodeItem to FillCodeFragment::class.java,
            page.binding.privacyItem to WebFragment::class.java,
            page.binding.unregisterItem to UnregisteredFragment::class.java
        ).forEach { (item, screen) ->
            item.performClick()
            idle()
            assertEquals(screen, top(host)!!.javaClass)
            host.supportFragmentManager.popBackStackImmediate()
        }
    }

    @Test
    fun logoutFromTheProfileClearsTheStoredUserAndToken() {
        server()
        val host = host()
        // The token and the current user are seeded, and the user is also written through
        // userInsertOrUpdateCase. The test waits for its Right result, so a stored row exists for
        // logout to remove.
        GlobalInstance.setToken("tk-1")
        GlobalInstance.setCurrentUser(User(id = 1, nickName = "me").also { it.save() })
        var stored = false
        GlobalInstance.userInsertOrUpdateCase(User(id = 1, nickName = "me")) { stored = it is Either.Right }
        await("user stored") { stored }

        val page = open(host, ProfileFragment())
        page.binding.logoutItem.performClick()
        idle()
        val popup = top(host) as PopupLogout
        // the confirm also opens LoginFragment, whose view stops on Color.parseColor(""): checked before it runs
        popup.binding.btnLogout.performClick()

        // These checks run straight after the click, before any looper idle: the token and its
        // request header are gone synchronously.
        assertNull(GlobalInstance.getToken())
        assertFalse(Common.headers.containsValue("tk-1"))
        GlobalInstance.loadUser() // the next start reads the stored user
        assertNull(GlobalInstance.getCurrentUser())
        // Idling surfaces the exception that stops the login page's view. runCatching keeps the
        // test going so the final fragment state can still be checked.
        val stop = runCatching { idle() }.exceptionOrNull()
        assertTrue(stop is StringIndexOutOfBoundsException)
        // the popup closes after the login page is added, whose view stops there again
        runCatching { idle() }
        assertTrue(top(host) is LoginFragment)
        assertFalse(popup.isAdded)
        // the delete runs off the main thread, so a lookup may still see the user: ask again until it is gone
        var found = true
        var asking = false
        await("stored user removed") {
            // The asking flag keeps at most one query in flight. A new query is sent only after
            // the previous callback has set found.
            if (found && !asking) {
                asking = true
                GlobalInstance.userQueryCase(User::class.java.name) { found = it is Either.Right; asking = false }
            }
            !found
        }
    }

    @Test
    fun unregisterRemovesTheUserOnTheServerAndEndsTheSession() {
        val (server, me) = server()
        val host = host()
        GlobalInstance.setToken("tk-1")
        GlobalInstance.setCurrentUser(User(id = me.id))
        val page = open(host, UnregisteredFragment("qq"))
        assertEquals(host.getString(R.string.unregister), page.binding.titleLayout.titleText.text.toString())

        page.binding.confirmButton.performClick()
        // An empty users list shows the delete reached the server. The session is then cleared on
        // the client, shown by the token and the current user both ending up null.
        await("unregistered") { server.users.isEmpty() }
        await("session ended") { GlobalInstance.getToken() == null }
        assertNull(GlobalInstance.getCurrentUser())
    }

    /**
     * Records the expiry call instead of running AppActivity's own handling, so the test can wait
     * on the flag.
     */
    class ExpiryHost : AppActivity() {
        var expired = false
        override fun handleTokenExpired() {
            expired = true
        }
    }

    @Test
    fun unregisterWithAnExpiredTokenReachesTheTokenExpiredPath() {
        val (server, _) = server()
        server.tokenExpired = true
        val host = Robolectric.buildActivity(ExpiryHost::class.java).setup().get()
        val page = open(host, UnregisteredFragment("qq"))
        page.binding.confirmButton.performClick()
        await("token expired") { host.expired }
        // The account is still on the server because the request with the expired token was
        // refused.
        assertEquals(1, server.users.size)
    }
}
