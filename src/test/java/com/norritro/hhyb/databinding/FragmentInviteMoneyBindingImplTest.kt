/*
 * Binds an InviteMoneyViewModel to fragment_invite_money under a resumed lifecycle owner. The
 * views show its initial LiveData values and then follow later changes: the friend name, the
 * friend count, and the photo going from GONE to VISIBLE once a URL is set.
 */
package com.norritro.hhyb.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.norritro.hhyb.R
import com.norritro.hhyb.business.invite.InviteMoneyViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FragmentInviteMoneyBindingImplTest {

    /**
     * A minimal LifecycleOwner whose registry the test moves by hand, so no fragment or activity
     * is needed.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun viewModelValuesShowAndLaterValuesFollow() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding = DataBindingUtil.inflate<FragmentInviteMoneyBinding>(inflater, R.layout.fragment_invite_money, null, false)
        // The owner must be active before it is attached. LiveData delivers only to started
        // observers, and the binding's observers come from this owner.
        owner.registry.currentState = Lifecycle.State.RESUMED
        binding.setLifecycleOwner(owner)
        val viewModel = InviteMoneyViewModel()
        fun text(id: Int) = binding.root.findViewById<TextView>(id)!!.text.toString()
        val photo = binding.root.findViewById<View>(R.id.invite_photo)!!

        binding.viewModel = viewModel
        assertEquals(viewModel.ruleTextLive.value, text(R.id.rule_text))
        // With no photo URL yet, the photo view stays GONE.
        assertEquals(View.GONE, photo.visibility)

        // These LiveData are exposed read-only, so the test casts them to MutableLiveData to push
        // new values.
        viewModel.friend0Name.value = "f4"
        (viewModel.friendCountTextLive as MutableLiveData).value = "5"
        (viewModel.photoUrlLive as MutableLiveData).value = "http://127.0.0.1/photo.png"
        assertEquals("f4", text(R.id.friend0_name))
        assertEquals("5", text(R.id.friend_count_text))
        assertEquals(View.VISIBLE, photo.visibility)
    }
}
