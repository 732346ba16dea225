/*
 * Checks WithdrawViewModel against the test backend: it loads the balance and product list, and a
 * withdrawal within the balance lowers it and adds a server Withdrawal. WithdrawRecordFragment
 * then lists that withdrawal with today's date and its amount. A withdrawal beyond the balance
 * comes back as a 400 ClientException and changes nothing. The last test covers
 * FakeWithdrawHelper's payout banners and the comma-joined amount list it stores in MMKV.
 */
package com.norritro.hhyb.business.withdraw

import android.widget.FrameLayout
import android.widget.TextView
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.R
import com.norritro.hhyb.business.ScreenTestSupport.await
import com.norritro.hhyb.business.ScreenTestSupport.host
import com.norritro.hhyb.business.ScreenTestSupport.open
import com.norritro.hhyb.business.ScreenTestSupport.server
import com.norritro.hhyb.business.videogroup.FakeWithdrawHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

// WithdrawFragment stops in its field initialisers on Color.parseColor(""), so its ViewModel is driven the way
// the page drives it (listData on resume, withdraw(productId) on the button).
@RunWith(RobolectricTestRunner::class)
class WithdrawScreensTest {

    @Test
    fun withdrawPageLoadsTheServersBalanceAndProducts() {
        server(balance = 12000)
        val vm = WithdrawViewModel()
        vm.listData()
        await("page data") { vm.withdrawDataLiveData.value != null }
        assertEquals(12000, vm.withdrawDataLiveData.value!!.amount)
        // The three products come back in the server's order, with gold values of 3000, 10000 and
        // 50000.
        assertEquals(listOf(3000, 10000, 50000), vm.withdrawDataLiveData.value!!.itemList!!.map { it.gold })
    }

    @Test
    fun withdrawalWithinTheBalanceLowersItAndTheRecordListShowsIt() {
        val (server, me) = server(balance = 12000)
        val vm = WithdrawViewModel()
        vm.withdraw(1)
        // The withdrawal reloads the page data afterwards. Waiting on the amount therefore covers
        // the request and the reload: 12000 less 3000 gives 9000.
        await("balance reloaded") { vm.withdrawDataLiveData.value?.amount == 9000 }
        assertEquals(9000, me.balance)
        assertEquals(1, server.withdrawals.size)

        val host = host()
        val page = open(host, WithdrawRecordFragment())
        // The record list loads asynchronously. One row matches the single Withdrawal the server
        // holds.
        await("record row") { page.binding.recyclerView.childCount == 1 }
        val row = page.binding.recyclerView.getChildAt(0)
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), row.findViewById<TextView>(R.id.tv_time)!!.text.toString())
        // 30 cents through DecimalFormat("") (hidden pattern): no integer digit, no rounding
        assertTrue(row.findViewById<TextView>(R.id.tv_amount)!!.text.startsWith("+.3"))
        assertEquals(1, page.viewModel.recordCountLiveData.value)
    }

    @Test
    fun withdrawalBeyondTheBalanceIsRefused() {
        val (server, me) = server(balance = 9000)
        val vm = WithdrawViewModel()
        // The balance of 9000 falls short of product 3. The server refuses, so the balance and the
        // withdrawals list stay as they were.
        vm.withdraw(3)
        await("refusal") { vm.errorLiveData.value != null }
        assertEquals(400, (vm.errorLiveData.value as ClientException).code)
        assertEquals(9000, me.balance)
        assertTrue(server.withdrawals.isEmpty())
    }

    // The banner's click opens withdraw/FakeWithdrawFragment, whose field initialiser stops on Color.parseColor(""):
    // what runs is the banner and the amount list it keeps (MMKV key "").
    @Test
    fun payoutBannerSlidesInAndKeepsTheAmounts() {
        val host = host()
        val container = FrameLayout(host)
        // Each call adds one banner view to the container and appends its amount to the stored
        // list. Two calls give two views and both amounts, in call order.
        FakeWithdrawHelper.sendFakeWechatWithdraw(host, container, 100)
        FakeWithdrawHelper.sendFakeWechatWithdraw(host, container, 250)
        assertEquals(2, container.childCount)
        assertEquals("100,250", CoreMMKV.mmkv.decodeString(""))
    }
}
