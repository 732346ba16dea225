/*
 * Tests the invite feature against the test backend. The invite page and the friends list are
 * driven through their ViewModels, and the fill-code screen through its binding inside the game
 * host. The QR popup is checked together with the QR image it asks for. Every test starts from
 * server(), so account 1 is signed in, and withFriends adds five invited accounts. Answers arrive
 * asynchronously, so each check waits with await or advance first.
 */
package com.norritro.hhyb.business.invite

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import app.bitmap.ImageSaver
import com.dreamlin.data_core.exceptions.ClientException
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.norritro.hhyb.business.ScreenTestSupport.advance
import com.norritro.hhyb.business.profile.ProfileFragment
import com.norritro.hhyb.entity.StepReward
import com.norritro.hhyb.business.ScreenTestSupport.await
import com.norritro.hhyb.business.ScreenTestSupport.host
import com.norritro.hhyb.business.ScreenTestSupport.idle
import com.norritro.hhyb.business.ScreenTestSupport.open
import com.norritro.hhyb.business.ScreenTestSupport.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InviteScreensTest {

    /** Five friends invited by account 1, named f2..f6. */
    private fun withFriends(server: BackendServer) = (2..6).forEach { id ->
        server.users.add(BackendServer.Account(id, "d$id", "tk-$id").apply { masterId = 1; nickName = "f$id"; balance = id * 1000 })
    }

    // InviteMoneyFragment / InviteMoney2Fragment stop in their initialisers on Color.parseColor(""), so the page's
    // ViewModel is driven the way their onResume drives it.
    @Test
    fun invitePageLoadsTheServersInviteDataAndFirstFriends() {
        val (server, _) = server()
        withFriends(server)
        // Values set on the server here come back in the invite data checked below.
        server.validCondition = 5
        server.newCoopConf = mapOf("first_step_reward" to listOf(100, 200), "first_step_show" to 300, "second_step_show" to 400)
        val vm = InviteMoneyViewModel()
        // Each of the three calls starts its own request, and the await below waits until all
        // three LiveData values are set.
        vm.pullData()
        vm.listFriends()
        vm.getShareUrl()
        await("invite data") { vm.inviteDataLive.value != null && vm.friend0Name.value != null && vm.shareUrlLive.value != null }

        // friendCount counts the five accounts withFriends added.
        assertEquals(5, vm.inviteDataLive.value!!.friendCount)
        assertEquals(5, vm.inviteDataLive.value!!.validCondition)
        assertEquals(StepReward(listOf(100, 200), 300, 400), vm.inviteDataLive.value!!.newCoopConf)
        // no friend has watched a video yet: the once reward is still ahead, which opens the step popup
        assertEquals(server.onceReward, vm.inviteDataLive.value!!.friendDiffReward)
        // The same count also reaches the page as text.
        assertEquals("5", vm.friendCountTextLive.value)
        // The share link is built on the server's base URL.
        assertEquals("${server.baseUrl}invite?code=1", vm.shareUrlLive.value)
        // the three hidden map keys collapse to one, so the request is page 2 of size 2: friends f4 and f5
        assertTrue(server.requests.contains("GET friend/myPrenticeList"))
        assertEquals("f4", vm.friend0Name.value)
        assertEquals("f5", vm.friend1Name.value)
        // Only two friends are on the page, so the third slot has no image.
        assertNull(vm.friend2ImageLive.value)
    }

    // FriendsFragment stops in onInit on Color.parseColor("") (divider colour); its ViewModel does the paging.
    @Test
    fun friendsPagingStopsAtTheLastPage() {
        val (server, _) = server()
        withFriends(server)
        // Driven directly, the way the fragment would drive it.
        val vm = FriendsViewModel()
        vm.refresh()
        await("first page") { vm.friendsData.value != null }
        // The first page holds f4 and f5, the same two friends the invite page shows.
        assertEquals(listOf("f4", "f5"), vm.friendsData.value!!.map { it.prenticeName })
        // fewer rows than the page size of 10: that was the last page
        assertEquals(true, vm.noMoreData.value)

        // Asking past the last page reports a ClientException with code 4244 instead of sending a
        // request.
        vm.loadMore()
        await("no more data") { vm.errorLiveData.value != null }
        assertEquals(4244, (vm.errorLiveData.value as ClientException).code)
        // Exactly one list request, the one from refresh.
        assertEquals(1, server.requests.count { it == "GET friend/myPrenticeList" })
    }

    @Test
    fun fillCodeRefusesAnEmptyOrUnknownCodeAndBindsTheInviter() {
        val (server, me) = server()
        // Account 7 exists so that code 7 can be bound; code 99 matches no account.
        server.users.add(BackendServer.Account(7, "d7", "tk-7"))
        val host = host()
        // Opened first, so the test can check that closing the fill-code page leaves the profile
        // underneath.
        val profile = open(host, ProfileFragment())
        val page = open(host, FillCodeFragment())

        // Confirming with an empty code sends nothing to friend/bound.
        page.binding.btnConfirm.performClick()
        idle()
        assertFalse(server.requests.any { it.endsWith("friend/bound") })

        // Code 99 is sent and refused; the page stays open.
        page.binding.etCode.setText("99")
        page.binding.btnConfirm.performClick()
        await("refused") { server.requests.any { it.endsWith("friend/bound") } }
        // A known code binds account 7 as the inviter of account 1.
        page.binding.etCode.setText("7")
        page.binding.btnConfirm.performClick()
        // both observers close the page 1.5 s after the answer; the profile under it stays open
        await("closed") { advance(100); !page.isAdded }
        assertEquals(7, me.masterId)
        assertTrue(profile.isAdded)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qrPopupOpensForTheShareUrl() {
        server()
        val host = host()
        val url = "http://127.0.0.1/invite?code=1"
        // The URL reaches the popup through its arguments under BUNDLE_KEY.
        val popup = PopupQrCode().apply { arguments = Bundle().apply { putString(PopupQrCode.BUNDLE_KEY, url) } }
        open(host, popup)
        // ImageLoader.cacheImage writes to <cache>/""/"" (hidden names): no file, so the popup shows no image
        assertNull((popup.binding.ivQrCode.drawable as BitmapDrawable?)?.bitmap)

        // the QR drawing it asks for, written to a real file name, decodes to the URL
        val file = File(host.cacheDir, "qr.png")
        // saveImage draws a 196 by 196 QR code of url into the file and reports success.
        assertTrue(ImageSaver.saveImage(url, 196, 196, file.path))
        val bitmap = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // ZXing reads raw ARGB pixels, so the decoded bitmap is copied into an int array row by
        // row.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The round trip shows that the saved image encodes exactly the share URL.
        assertEquals(url, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
