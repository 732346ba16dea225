package com.norritro.hhyb.business.videogroup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dreamlin.common.ClickUtils
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.view.dpToPx
import com.norritro.hhyb.R
import decoder.StringDecoder
import org.cocos2dx.javascript.AppActivity

object FakeWithdrawHelper {

    fun sendFakeWechatWithdraw(activity: AppActivity, bannerContainer: FrameLayout, amount: Int) {
        var amounts = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        amounts = if (amounts.isNullOrEmpty()) amount.toString() else "$amounts,$amount"
        val bannerView = LayoutInflater.from(activity).inflate(R.layout.layout_withdraw_banner, bannerContainer, false)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.TOP
        bannerView.y = (-100).dpToPx()
        bannerView.layoutParams = params
        bannerView.setOnClickListener { v ->
            onFakeBannerClicked(activity, bannerContainer, bannerView, amounts, v)
        }
        bannerContainer.addView(bannerView)
        bannerView.animate().translationY(30.dpToPx()).start()
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amounts)
    }

    private fun onFakeBannerClicked(activity: AppActivity, bannerContainer: FrameLayout, bannerView: View, amounts: String?, view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // 这里跳转到虚假提现页面
        val fakeWithdrawFragmentName = com.norritro.hhyb.business.withdraw.FakeWithdrawFragment::class.java.name
        val args = Bundle().apply {
            putString(com.norritro.hhyb.business.withdraw.FakeWithdrawFragment.ARG_AMOUNTS, amounts)
        }
        activity.navigateFragment(
            fakeWithdrawFragmentName,
            { com.norritro.hhyb.business.withdraw.FakeWithdrawFragment() },
            args
        )
        bannerContainer.removeView(bannerView)
    }
}
