/*
 * Shows the invite-reward screen: it binds the view model, listens for clicks on the buttons and
 * redraws the income and amount texts whenever the invite data changes. onInit wires the listeners
 * and the observer once. onResume asks the view model to reload its data each time the screen
 * comes back. The loaded values then reach the views through LiveData. Clicks go to onViewClick,
 * which opens other fragments or starts sharing based on the view id.
 */
package com.norritro.hhyb.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsReporter
import util.AnimatorUtils
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.utils.SpanUtils
import com.norritro.hhyb.R
import com.norritro.hhyb.business.withdraw.WithdrawFragment
import com.norritro.hhyb.common.extension.formatFloat
import com.norritro.hhyb.common.utils.LogM
import com.norritro.hhyb.databinding.FragmentInviteMoneyBinding
import decoder.StringDecoder
import com.norritro.hhyb.helper.share.HShare

class InviteMoneyFragment : VMFragment<FragmentInviteMoneyBinding, InviteMoneyViewModel>() {
    init {
        // Result unused
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Parsed once when the fragment is built and used by both amount texts, so the color is not
     * parsed again on every data update.
     */
    val highlightColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val binding = binding
        // Only runs while the fragment is attached to an activity. It sets the back button's top
        // margin to the status-bar height so the button sits below the status bar.
        activity?.let {
            binding.titleBar.backButton.layoutParams =
                (binding.titleBar.backButton.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = AlienScreeUtils.getStatusBarHeight(it)
                }
        }
        // Each listener is this fragment, so every click below ends up in onViewClick.
        binding.titleBar.backButton.setOnClickListener(this)
        binding.titleBar.titleText.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.withdrawButton.setOnClickListener(this)
        binding.withdrawButton.setOnClickListener(this)
        binding.inviteButton.setOnClickListener(this)
        binding.friendsButton.setOnClickListener(this)
        binding.qrButton.setOnClickListener(this)
        binding.rulesButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.ruleButton.setOnClickListener(this)
        binding.friendsCard.setOnClickListener(this)
        binding.exchangeButton.setOnClickListener(this)
        binding.explainButton.setOnClickListener(this)
        // The observer is tied to this fragment's lifecycle, so it only redraws while the fragment
        // is active. Each new value rebuilds both texts from scratch.
        viewModel.inviteDataLive.observe(this) {
            binding.apply {
                // Result unused
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // The number is formatted with formatFloat and followed by the suffix. The size
                // and color calls come after the suffix append, and create() writes the result
                // into incomeText.
                SpanUtils.with(incomeText).apply {
                    append("${it.income.formatFloat()}")
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setFontSize(14, true)
                    setForegroundColor(highlightColor)
                    this.create()

                }

                SpanUtils.with(amountText).apply {
                    append("${it.amount.formatFloat()}")
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setFontSize(14, true)
                    setForegroundColor(highlightColor)
                    this.create()
                }
            }
        }
    }

    /**
     * The base handler runs first, then the view id picks the action. An id with no branch here
     * does nothing more.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.withdrawButton -> {
                // startFragment gets the class name and a factory lambda that builds the instance
                // to show.
                startFragment(WithdrawFragment::class.java.name, {
                    WithdrawFragment()
                })
            }

            R.id.titleBack, R.id.backButton -> {
                close()
            }

            // Passes whatever validPrenticeDescLive holds right now, which is null if listFriends
            // has not delivered yet.
            R.id.layout_friends, R.id.friendsButton -> {
                startFragment(FriendsFragment::class.java.name, {
                    FriendsFragment()
                }, Bundle().apply {
                    putString(
                        FriendsFragment.ARGUMENT_KEY, viewModel.validPrenticeDescLive.value
                    )
                })
            }

            R.id.shareButton, R.id.shareButton2, R.id.shareButton4, R.id.inviteButton, R.id.ruleButton -> {
                (activity as? NoBindActivity)?.let {
                    HShare.share(
                        it,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
            }

            R.id.qrButton -> {
                // Does nothing until getShareUrl has filled shareUrlLive, so early taps are
                // dropped.
                viewModel.shareUrlLive.value?.let {
                    startFragment(
                        PopupQrCode::class.java.name, {
                            PopupQrCode()
                        }, Bundle().apply {
                            putString(
                                PopupQrCode.BUNDLE_KEY, it
                            )
                        })
                }
            }

            R.id.rulesButton -> {
                startFragment(PopupRuler::class.java.name, {
                    PopupRuler()
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // These three requests run on every resume, so returning from another screen shows fresh
        // data.
        viewModel.pullData()
        viewModel.listFriends()
        viewModel.getShareUrl()
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AnimatorUtils.animate(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun getLayoutId(): Int = R.layout.fragment_invite_money

    override fun getViewModelClass(): Class<InviteMoneyViewModel> = InviteMoneyViewModel::class.java
}
