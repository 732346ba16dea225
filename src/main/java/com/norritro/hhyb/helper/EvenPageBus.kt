/*
 * Opens the invite-money screen from a fragment or an activity, and does nothing unless the host
 * is a live NoBindActivity.
 */
package com.norritro.hhyb.helper

import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.norritro.hhyb.business.invite.InviteMoneyFragment

object EvenPageBus {

    fun goInviteMoneyFromFragment(fragment: BaseFragment<*>?) {
        // A null fragment, or one hosted by another activity type, is ignored.
        if(fragment != null && fragment.activity is NoBindActivity) {
            goInviteMoneyFragment(fragment.activity as NoBindActivity?)
        }
    }

    fun goInviteMoneyFragment(activity: NoBindActivity?) {
        // Navigating is skipped on a destroyed or finishing activity.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            activity.navigateFragment(
                InviteMoneyFragment::class.java.name
            ) { InviteMoneyFragment() }
        }
    }

}
