/*
 * Shows a login screen with an agreement checkbox, then either starts a WeChat sign-in or returns
 * a result code (0 or 1) to the caller through the DCall callback and closes. onInit registers the
 * fragment as a WeChat event handler and sets the splash image, hint and checkbox from
 * GlobalInstance flags and debug mode. It also builds the clickable protocol text and finishes
 * with 0 whenever configData emits. Clicks go through onViewClick to onLoginClick, which either
 * calls login or finishes with 1. login blocks overlapping attempts with isLoggingIn, and onResp
 * turns a successful authorization into a bindWechat call.
 */
package com.norritro.hhyb.business.splash

import analytics.Analytics
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import decoder.StringDecoder
import com.coohua.adsdkgroup.utils.Ui
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.common.ClickUtils
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.device.DeviceInfo
import com.dreamlin.extension.view.dp2px
import com.dreamlin.utils.SpanUtils
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R
import com.norritro.hhyb.application.App
import com.norritro.hhyb.common.component.WebFragment
import com.norritro.hhyb.common.extension.launchDelayed
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.databinding.FragmentLoginBinding
import com.norritro.hhyb.entity.GameVoice
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.wxapi.WXEntryActivity
import com.norritro.hhyb.wxapi.WXPlatform
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import app.dralalia.support.AppUtils
import app.dralalia.support.UrlHelper
import app.version.RealNameUseCase
import app.util.PackageUtils

/**
 * When callback is null the result codes are dropped and the fragment only closes.
 */
class LoginFragment @JvmOverloads constructor(private val callback: DCall<Int>? = null) : VMFragment<FragmentLoginBinding, SplashViewModel>(),
    IWXAPIEventHandler {
    companion object {
        /**
         * Key of the Boolean argument read in onInit; a true value makes the fragment fetch config
         * on start.
         */
        @JvmField
        val ARG_FIRST_RUN = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_login
    }

    /**
     * Set when login starts and cleared by onResp, by the one-second timer, by the eight-second
     * delayed reset, or at once when the target app is missing, so repeated taps cannot start a
     * second attempt.
     */
    private var isLoggingIn = false
    /**
     * Public, but onInit overwrites it from the arguments.
     */
    var isFirstRun = false
    override fun isImmersive(): Boolean {
       return true
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
      return SplashViewModel::class.java
    }

    override fun onLazyInit() {
      
    }

    override fun onInit() {
      
        Analytics.start()
        initShowHint()

        // Registered before any login can start, so responses delivered through WXEntryActivity
        // reach onResp; the matching removal is in onDestroyView.
        WXEntryActivity.addHandler(this)

        // Missing arguments or a missing key both give false.
        isFirstRun = arguments?.getBoolean(ARG_FIRST_RUN, false) ?: false
        if (isFirstRun) {
            viewModel.fetchConfig()
        }

        // 状态栏间距
        activity?.let {
            val topLayout = binding.layoutTop
            val layoutParams = topLayout.layoutParams as? ConstraintLayout.LayoutParams
            // The top margin is the status bar height plus 20dp; for example, at density 3 with a
            // 72px status bar this is 72 + 60 = 132px.
            layoutParams?.topMargin = AlienScreeUtils.getStatusBarHeight(it) + 20.dp2px().toInt()
            topLayout.layoutParams = layoutParams
        }

        val userAuth = GlobalInstance
        val isBlack = userAuth.isInBlacklist() && App.instance.isDebugMode()

        // Only the else branch shows the hint and an unchecked checkbox; the first branch changes
        // images only and leaves the checkbox at its layout default.
        if (userAuth.isInBlacklist() || !userAuth.shouldShowAds() || userAuth.isFourthCheckPassed()) {
            binding.ivSplash.setImageResource(R.mipmap.login_splash)
            binding.layoutTop.setBackgroundResource(R.mipmap.login_top_bg)
        } else {
            binding.layoutTop.setBackgroundResource(R.mipmap.login_top_bg_ad)
            binding.tvHint.visibility = View.VISIBLE
            binding.cbAgree.visibility = View.VISIBLE
            binding.cbAgree.isChecked = false
        }
        if (userAuth.isFirstCheckPassed() && App.instance.isDebugMode()) {
            binding.ivSplash.setImageResource(R.mipmap.login_splash_debug)
        }

        if ((userAuth.isFifthCheckPassed() || userAuth.isSixthCheckPassed() || userAuth.isSeventhCheckPassed()) && App.instance.isDebugMode()) {
            binding.ivSplash.setImageResource(R.mipmap.login_splash_debug2)

        }

        if (userAuth.isInWhitelist()) {
            binding.cbAgree.isChecked = false
        }
        if (isBlack.not()) {
            // Takes the first agreement whose channel equals the device channel or a second
            // decoded channel, and for which compareVersions does not return -1. A null config, a
            // null list or no match leaves the checkbox as set above.
            val configAgreements = userAuth.commonConfig?.agreements?.find {
                val isTarget = (it.channel ==  DeviceInfo.getChannel() || it.channel  ==  StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                isTarget && AppUtils.compareVersions(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version) != -1
            }
            if (configAgreements != null) {
                binding.cbAgree.isChecked = false
                binding.cbAgree.visibility = View.VISIBLE
            }
        } else {
            binding.cbAgree.isChecked = false
            binding.cbAgree.visibility = View.VISIBLE
        }

        if (userAuth.isEighthCheckPassed() && App.instance.isDebugMode()) {
            binding.cbAgree.isChecked = false
            binding.cbAgree.visibility = View.VISIBLE
        }
        if (App.instance.isDebugMode()) {
            binding.tvHint.visibility = View.VISIBLE

        }
        // Each of these views has its own branch in onViewClick.
        binding.layoutTop.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
        binding.btnAgree.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvAgreement.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        // INVISIBLE hides the skip button but keeps its space in the layout.
        if (ProConfigs.isTestEnv) {
            binding.tvSkip.visibility = View.VISIBLE

        } else {
            binding.tvSkip.visibility = View.INVISIBLE
        }

        if (userAuth.isSecondCheckPassed()) {
            binding.tvHint.visibility = View.VISIBLE
        }

        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // colour.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Builds four segments: leading text, a bold highlighted link to the agreement, white
        // text, then a bold highlighted link to the privacy page. isFastClick drops rapid repeat
        // taps on either link.
        SpanUtils.with(binding.tvProtocol)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(highlightColor)
            .setBold()

            .setClickSpan(highlightColor, false) {
                if (ClickUtils.isFastClick()) return@setClickSpan;
                navigateAgreement()
            }
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.WHITE)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(highlightColor)
            .setBold()
            .setClickSpan(highlightColor, false) {
                if (ClickUtils.isFastClick()) return@setClickSpan;
                navigatePrivacy()
            }
            .create()

        // Any emission finishes with 0, whatever its value.
        viewModel.configData.observe(this) { _ ->
            callback?.back(0)
            close()
        }

    }

    /**
     * Blacklisted users and users without ads go through WeChat login; every other user finishes
     * with 1 without logging in.
     */
    fun onLoginClick() {
        val userAuth = GlobalInstance

        if (userAuth.isInBlacklist() || !userAuth.shouldShowAds()) {
            login()
            return
        }
        finishWithCode()

    }

    /**
     * Has three paths. With the fourth check passed, it waits one second, finishes with 0 and
     * sends GameVoice(true) through the Cocos bridge. Otherwise, with the target app installed, it
     * starts WeChat auth and waits for onResp. Without the app it shows a toast and clears the
     * flag.
     */
    fun login() {
        if (isLoggingIn) {
            return
        }
        showProgress()
        isLoggingIn = true
        if (PackageUtils.isTargetAppInstalled()) {
            if (GlobalInstance.isFourthCheckPassed()) {
                // A 1000 ms timer with a 1000 ms interval, so onFinish runs once after about a
                // second and onTick does nothing.
                object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // 可选的倒计时处理
                    }

                    override fun onFinish() {
                        isLoggingIn = false
                        hideProgress()
                        callback?.back(0)
                        close()
                        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .callback(GameVoice(true))
                    }
                }.start()
            } else {
                WXPlatform.login(context)
                // The delayed reset only clears the flag; the progress view stays until onResp
                // hides it. The delay belongs to lifecycleScope, so it is cancelled if the
                // lifecycle is destroyed first.
                lifecycleScope.launchDelayed(8000) {
                    // 如果8秒后还没有回调，则重置标志位
                    isLoggingIn = false
                }
            }
        } else {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isLoggingIn = false
        }
    }

    /**
     * Opens WebFragment with three string arguments: the secondary web page URL, the secondary API
     * page URL and a decoded fixed value.
     */
    fun navigatePrivacy() {
        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getSecondaryWebPageUrl())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getSecondaryApiPageUrl())
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        })
    }

    /**
     * Same as navigatePrivacy but with the primary URLs.
     */
    fun navigateAgreement() {
        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getPrimaryWebPageUrl())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlHelper.getPrimaryApiPageUrl())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }

    override fun createViewModel(type: Int): SplashViewModel {
      // Ignores type and always asks the base class for type 2.
      return super.createViewModel(2)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.layout_top -> {
                // 切换同意状态
                binding.cbAgree.isChecked = !binding.cbAgree.isChecked
            }

            // onLoginClick runs before the checkbox is marked checked, so the agreement state is
            // updated after the login or finish has started.
            R.id.btn_login_agree -> {
                // 同意并登录
                onLoginClick()
                binding.cbAgree.isChecked = true
                binding.layoutDialog.visibility = View.INVISIBLE
            }

            R.id.iv_close -> {
                // 关闭弹窗
                binding.layoutDialog.visibility = View.INVISIBLE
            }

            R.id.tv_agreement -> {
                // 用户协议
                navigateAgreement()

            }

            R.id.tv_login -> {
                // Login proceeds only with the checkbox checked; otherwise the dialog opens, and
                // its agree button continues the login.
                if (binding.cbAgree.isChecked) {
                    onLoginClick()
                } else {
                    // 提示
                    binding.layoutDialog.visibility = View.VISIBLE
                }
            }

            R.id.tv_privacy -> {
                // 隐私政策
                navigatePrivacy()
            }

            // Finishes with 1, the same result as a non-blacklisted user tapping login.
            R.id.tv_skip -> {
                finishWithCode()
            }
        }
    }

    /**
     * Code 1 means leaving without WeChat login; code 0 comes from configData or the timer path.
     */
    fun finishWithCode() {
        callback?.back(1)
        close()
    }

    override fun onDestroyView() {
        // Unregister for WX callbacks
        WXEntryActivity.removeHandler(this)
        super.onDestroyView()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // The flag is cleared for every response type, but only SendAuth.Resp hides the progress
        // view.
        isLoggingIn = false
        if (resp is SendAuth.Resp) {
            hideProgress()
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The code is bound only when the returned state equals WXPlatform.authState, so a
                // response to a different request is ignored after the progress view is hidden.
                BaseResp.ErrCode.ERR_OK -> if (WXPlatform.authState == resp.state) {
                    Analytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    viewModel.bindWechat(resp.code)
                }
                else -> Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    fun showProgress() {
        // INVISIBLE keeps the loading view's space in the layout; hideProgress reverses this.
        binding.layoutLoading.loadingView.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.layoutLoading.loadingView.visibility = View.INVISIBLE
    }

    /**
     * 实名提示查询
     */

    val queryCase: RealNameUseCase by lazy {
        // Created on first access, which is the initShowHint call in onInit.
        RealNameUseCase(
            repository = CommonRepository.Share.getRepository()
        )
    }

    private fun initShowHint() {
        // Sends one decoded constant pair plus seven pairs whose values come from Common.headers,
        // any of which can be null if the header is absent. The result is delivered within
        // lifecycleScope.
        queryCase.invoke(
            hashMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())],
            ), scope = this.lifecycleScope

        ) { it ->

            it.fold(
                {

                },
                { realName ->
                    if (realName.isShow) {
                        // A failure does nothing. Success shows the hint when isShow is true, when
                        // adultSymbol is exactly false (null does not count) or when
                        // isChannelMatch is true.
                        Ui.show(binding.tvHint)
                    } else if (realName.adultSymbol == false) {
                        Ui.show(binding.tvHint)
                    } else if (realName.isChannelMatch) {
                        Ui.show(binding.tvHint)
                    }
                })
        }
    }

}
