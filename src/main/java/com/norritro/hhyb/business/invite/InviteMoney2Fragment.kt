/*
 * Shows an invite-rewards screen: it binds invite data from InviteMoneyViewModel into styled text
 * and opens popups and pages in response to clicks. onResume asks the view model to refresh its
 * data each time the screen returns to the foreground. The inviteDataLive observer registered in
 * onInit then re-renders the texts on each new value. onClick reads the share URL and friend
 * description that the view model has most recently stored in its LiveData.
 */
package com.norritro.hhyb.business.invite

import analytics.AnalyticsReporter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import clipboard.ClipboardUtils
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.utils.SpanUtils
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R
import com.norritro.hhyb.business.withdraw.WithdrawFragment
import com.norritro.hhyb.common.extension.formatFloat
import com.norritro.hhyb.common.extension.formatInt
import com.norritro.hhyb.databinding.FragmentInviteMoney2Binding
import com.norritro.hhyb.entity.InviteDataModel
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.helper.share.HShare
import decoder.StringDecoder

/**
 * The fragment is the click listener for every view registered in onInit, so onClick dispatches by
 * view id.
 */
class InviteMoney2Fragment() :
    VMFragment<FragmentInviteMoney2Binding, InviteMoneyViewModel>() {

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun getLayoutId() = R.layout.fragment_invite_money2

    override fun getViewModelClass() = InviteMoneyViewModel::class.java

    /**
     * This is not private because the static bindInviteData reads it through the fragment
     * reference it receives, to color the limit numbers.
     */
    val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val defaultColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val safeBinding: FragmentInviteMoney2Binding = binding
        val safeActivity = activity



        // The top margin is set only when the fragment is attached to an activity, because the
        // status bar height is measured from it.
        if (safeActivity != null) {
            // push the header below the screen cutout
            safeBinding.header.headerBar.layoutParams.run {
                (this as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = AlienScreeUtils.getStatusBarHeight(safeActivity)
                }
            }.apply {
                // Assigning the params back to the view makes the new margin take effect in the
                // next layout pass.
                safeBinding.header.headerBar.layoutParams = this
            }
        }
        safeBinding.header.headerBar.setOnClickListener(this)


        safeBinding.header.headerTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        safeBinding.actionInvite.setOnClickListener(this)

        safeBinding.actionFriends.setOnClickListener(this)

        safeBinding.actionWithdraw.setOnClickListener(this)

        safeBinding.actionQrCode.setOnClickListener(this)

        safeBinding.actionCopy.setOnClickListener(this)
        safeBinding.actionRule.setOnClickListener(this)


        // The fragment is passed as the lifecycle owner, so updates arrive only while it is
        // active. Every new InviteDataModel rebuilds all three texts.
        viewModel.inviteDataLive.observe(this) {
            bindInviteData(safeBinding, this, it)

        }

    }

    companion object {
        /**
         * This lives in the companion, so it reaches fragment state only through the fragment
         * parameter.
         */
        private fun bindInviteData(
            safeBinding: FragmentInviteMoney2Binding,
            fragment: InviteMoney2Fragment, inviteData: InviteDataModel
        ) {
            val highlightStyleColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SpanUtils.with(safeBinding.incomeView).run {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append("${inviteData.income.formatFloat()}")
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                create()
            }
            SpanUtils.with(safeBinding.firstLimitView).run {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // When newCoopConf is null, the fallback 1880000 is passed to formatInt, so the
                // text is never left without a number.
                append((inviteData.newCoopConf?.firstLimit ?: 1880000).formatInt())
                    .setFontSize(26, true)
                    .setForegroundColor(fragment.highlightColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setFontSize(20, true)
                    .setForegroundColor(fragment.highlightColor)
                create()
            }
            SpanUtils.with(safeBinding.secondLimitView).run {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append((inviteData.newCoopConf?.secondLimit ?: 1000000).formatInt())
                    .setFontSize(26, true)
                    .setForegroundColor(fragment.highlightColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setFontSize(20, true)
                    .setForegroundColor(fragment.highlightColor)
                create()
            }
            // This runs on every emission, so each refresh from onResume that delivers a positive
            // friendDiffReward starts PopupStep again. It passes the conf, the progress and that
            // amount.
            if (inviteData.friendDiffReward > 0) {
                fragment.startFragment(
                    PopupStep::class.java.name,
                    { PopupStep() },
                    Bundle().apply {
                        putParcelable(PopupStep.ARG_STEP_REWARD, inviteData.newCoopConf)
                        putInt(PopupStep.ARG_PROGRESS, inviteData.validCondition)
                        putInt(PopupStep.ARG_AMOUNT, inviteData.friendDiffReward)
                    }
                )
            }
        }
    }

    override fun onClick(v: View) {
        // The base handler runs before the id-specific action.
        super.onClick(v)
        when (v.id) {
            // back
            R.id.header_bar -> {
                close()
            }
            R.id.action_rule -> {
                startFragment(PopupRuler::class.java.name, { PopupRuler() })
            }
            // invite
            R.id.action_invite, R.id.tv_send -> {
                // Sharing needs a NoBindActivity host. With any other host, or none, the click is
                // ignored.
                val safeActivity = activity as? NoBindActivity ?: return
                HShare.share(safeActivity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // copy
            R.id.copy_invite_link -> {
                // If the share URL has not loaded, an empty string is copied, and the toast still
                // shows.
                ClipboardUtils.copy(viewModel.shareUrlLive.value ?: "")
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // friends
            R.id.action_friends -> {
                // The description may still be null if listFriends has not delivered a value, and
                // it is passed through as it is.
                startFragment(FriendsFragment::class.java.name, { FriendsFragment() }, Bundle().apply {
                    putString(
                        FriendsFragment.ARGUMENT_KEY,
                        viewModel.validPrenticeDescLive.value
                    )
                })
            }
            // cash_out
            R.id.action_withdraw -> {
                startFragment(WithdrawFragment::class.java.name, { WithdrawFragment() })
            }
            R.id.action_qr_code -> {
                // The QR popup opens only once getShareUrl has stored a URL. Before that, the
                // click does nothing.
                viewModel.shareUrlLive.value?.let {
                    startFragment(PopupQrCode::class.java.name, { PopupQrCode() }, Bundle().apply {
                        putString(PopupQrCode.BUNDLE_KEY, it)
                    })
                }
            }
        }
    }

    /**
     * Each of these three calls refreshes the data that the observer in onInit and the handlers in
     * onClick read.
     */
    override fun onResume() {
        super.onResume()
        viewModel.pullData()
        viewModel.listFriends()
        viewModel.getShareUrl()
    }

}
