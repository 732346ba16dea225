/*
 * Shows the user profile screen: it binds the ProfileViewModel to the layout, restores three
 * boolean preference switches from CoreMMKV and writes each change back, and sends taps on the
 * profile items to other fragments, the clipboard, analytics, logout or a version check. onInit
 * does the setup once views exist, including wiring click listeners to onViewClick. onResume asks
 * the view model to reload user data each time the screen returns. The QQ code LiveData is the one
 * source of the nickname field, which later taps copy or pass on, so those taps see an empty
 * string until the first value arrives. Only the game voice switch also pushes its value to the
 * Cocos side through a bridge callback.
 */
package com.norritro.hhyb.business.profile

import analytics.AnalyticsReporter
import app.dralalia.support.AppUtils
import app.dralalia.support.UrlHelper
import decoder.StringDecoder
import clipboard.ClipboardUtils

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R
import com.norritro.hhyb.business.invite.FillCodeFragment
import com.norritro.hhyb.business.splash.LoginFragment
import com.norritro.hhyb.common.component.WebFragment
import com.norritro.hhyb.databinding.FragmentProfileBinding
import com.norritro.hhyb.entity.GameVoice
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.helper.EvenPageBus

import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge

class ProfileFragment : VMFragment<FragmentProfileBinding, ProfileViewModel>() {
    /**
     * Bridge callback created on first use under a decoded name; the game voice switch listener is
     * its one caller here, sending a GameVoice that wraps the new checked state.
     */
    private val gameVoice by lazy {
        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Last value from the QQ code LiveData. It stays empty until the observer in onInit first
     * fires, and it is what the nickname tap copies and what the unregister screen receives.
     */
    private var nickname: String = ""
    private val gameVibrate by lazy {
        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun getViewModelClass(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    override fun onLazyInit() {
        binding.viewModel = viewModel
    }

    /**
     * Makes this fragment the click listener of each listed view so their taps reach onViewClick;
     * it is called from onInit, after the binding's views exist.
     */
    fun setClickListeners() {
        binding.apply {
            arrayOf(
                loginItem, inviteItem, fillCodeItem, bindItem,
                withdrawItem, cashItem, cashItem, feedbackItem,
                customerItem, privacyItem, userAgreementItem, logoutItem,walletItem,unregisterItem,aboutItem,
                header.headerAction,nicknameText,
            ).forEach { it.setOnClickListener(this@ProfileFragment) }
        }
    }

    override fun onInit() {
        binding.apply {
            // Reports a decoded event value once per onInit call.
            AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            header.apply {
                avatar.apply {
                    // The avatar height comes from a dimension resource and is cut to whole pixels
                    // by toInt, which truncates; requestLayout makes the new height take effect.
                    layoutParams.height = resources.getDimension(R.dimen.profile_avatar_height).toInt()
                    requestLayout()
                }
                headerTitle.text = getString(R.string.profile_title)
            }

            // These text items get an underline; assigning flags replaces any other paint flags
            // they had rather than adding to them.
            arrayOf(
                userAgreementItem,
                customerItem,
                feedbackItem,
                privacyItem,
                aboutItem,
                unregisterItem
            ).forEach { it.paint.flags = Paint.UNDERLINE_TEXT_FLAG }



            // When the global flag says features are hidden, these four items are removed from
            // layout entirely with GONE, not just made invisible.
            if (GlobalInstance.shouldHideFeatures()) {
                cashItem.visibility = View.GONE
                withdrawItem.visibility = View.GONE
                bindItem.visibility = View.GONE
                walletItem.visibility = View.GONE
            }

            // The listener is attached before the stored state is restored, so the restore may
            // also pass through it and store the same value again; a missing key reads as true.
            binding.soundSwitch.run {
                setOnCheckedChangeListener {
                    CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                }
                setChecked(CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
            }




            binding.gameVoiceSwitch.run {
                // State is restored before the listener is attached, so opening the screen sends
                // no game voice callback; only later toggles save the value and notify the game
                // side. A missing key defaults to on.
                setChecked(CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
                setOnCheckedChangeListener {
                    CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                    gameVoice.callback(GameVoice(it))
                }
            }

            gameVibrateSwitch.run {
                // Same restore-then-listen order as the game voice switch, but changes are only
                // saved, not sent over the bridge.
                setChecked(CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
                setOnCheckedChangeListener {
                    CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                }
            }

            setClickListeners()

            // Observed with the fragment as owner; each new value sets the shown text to a decoded
            // prefix followed by the code, and sets the nickname field to the bare code.
            this@ProfileFragment.viewModel.getQqCode().observe(this@ProfileFragment) {
                nicknameText.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$it"
                nickname = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the view model reloads user data each time
        // the screen comes back, for example after the screens opened below.
        viewModel.loadUserMessage()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.avatar, R.id.iv_close -> {
                close()
            }

            R.id.btn_login, R.id.header_action -> {
                // The login screen opens only when isWxBindingRequired returns true; otherwise the
                // tap does nothing.
                if (GlobalInstance.isWxBindingRequired()) {
                    startFragment(LoginFragment::class.java.name, { LoginFragment() })
                }
            }

            R.id.copy_img -> {
                // Copies the token suffix from GlobalInstance and confirms with a centered toast.
                ClipboardUtils.copy(GlobalInstance.getTokenSuffix())
                Toast.toastInCenter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            R.id.btn_get_cash,R.id.btn_withdraw -> {
                EvenPageBus.goInviteMoneyFromFragment(this)
            }

            R.id.item_fill_code -> {
                startFragment(FillCodeFragment::class.java.name, { FillCodeFragment() })
            }

            R.id.btn_feedback -> {
                AnalyticsReporter.trackPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The bundle is built inside the factory lambda, so every WebFragment it creates
                // gets three entries under decoded keys: the primary web page URL, the primary API
                // page URL and a fixed decoded value.
                startFragment(WebFragment::class.java.name, {
                    WebFragment().apply {
                        val bundle = Bundle().apply {
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getPrimaryWebPageUrl())
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getPrimaryApiPageUrl())
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        this.arguments = bundle
                    }
                })
            }

            R.id.privacy_item -> {
                AnalyticsReporter.trackPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                startFragment(WebFragment::class.java.name, {
                    WebFragment().apply {
                        val bundle = Bundle().apply {
                            // Same as the feedback branch, but with the secondary web and API
                            // URLs.
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getSecondaryWebPageUrl())
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getSecondaryApiPageUrl())
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        this.arguments = bundle
                    }
                })
            }

            R.id.about_item -> {
                AnalyticsReporter.trackPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                startFragment(AboutFragment::class.java.name, { AboutFragment() })
            }

            R.id.nickname_text,R.id.wealth_id -> {
                AnalyticsReporter.trackPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Copies the stored nickname, which is an empty string if the QQ code has not
                // arrived yet.
                ClipboardUtils.copy(nickname)
                Toast.toastInCenter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            R.id.user_agreement_item -> {
                (activity as? NoBindActivity)?.let {
                    // Runs only when the host activity is a NoBindActivity; with any other host
                    // the tap is ignored.
                    AppUtils.openWebPage(it)
                }

            }
            R.id.btn_unregister -> {
                AnalyticsReporter.trackPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The nickname is passed to the constructor at creation time, so the new screen
                // gets whatever value the field holds at that moment.
                startFragment(UnregisteredFragment::class.java.name, { UnregisteredFragment(nickname) })
            }
            R.id.logout_item -> {

                AnalyticsReporter.trackPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                (activity as? AppActivity)?.let {
                    // Logout happens only when the host is an AppActivity; the analytics event
                    // above is sent either way.
                    EventHandler.logout(it)
                }

            }

            R.id.check_version -> {
                (activity as? AppActivity)?.let {
                    // As with logout, nothing runs unless the host is an AppActivity.
                    it.checkVersion(true)
                }

            }
        }
    }


}
