/*
 * Binds WithdrawViewModel to fragment_withdraw_record and checks that the empty hint tvTitle
 * follows recordCountLiveData. The hint is visible before any load, INVISIBLE once the server
 * holds one withdrawal, and visible again after the list is cleared and reloaded. The test backend
 * is seeded directly with an account and session and reset after each test.
 */
package com.norritro.hhyb.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.norritro.hhyb.R
import com.norritro.hhyb.StartTestKit
import com.norritro.hhyb.business.withdraw.WithdrawViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class FragmentWithdrawRecordBindingImplTest {

    /**
     * The server is started for each test instance and reset in stop, so accounts and withdrawals
     * do not carry over into other tests.
     */
    private val server = StartTestKit.startServer()

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @After
    fun stop() = server.reset()

    @Test
    fun emptyHintShowsOnlyWhileThereAreNoRecords() {
        val user = BackendServer.Account(1, "device-1", "token-1")
        server.users.add(user)
        // Setting the session directly lets listRecord's requests run as this account without a
        // sign-in step.
        server.session = user
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding = DataBindingUtil.inflate<FragmentWithdrawRecordBinding>(inflater, R.layout.fragment_withdraw_record, null, false)
        owner.registry.currentState = Lifecycle.State.RESUMED
        binding.setLifecycleOwner(owner)
        val viewModel = WithdrawViewModel()

        binding.viewModel = viewModel
        assertEquals(View.VISIBLE, binding.tvTitle.visibility)

        // A single withdrawal for this account: product 1, amount 30, timestamped now.
        server.withdrawals.add(BackendServer.Withdrawal(user.id, 1, 30, System.currentTimeMillis()))
        viewModel.listRecord()
        assertTrue(StartTestKit.waitUntil { viewModel.recordCountLiveData.value == 1 })
        // Records hide the hint with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, binding.tvTitle.visibility)

        server.withdrawals.clear()
        // Clearing the server and reloading brings the count back to 0, so the count follows the
        // server's answer.
        viewModel.listRecord()
        assertTrue(StartTestKit.waitUntil { viewModel.recordCountLiveData.value == 0 })
        assertEquals(View.VISIBLE, binding.tvTitle.visibility)
    }
}
