package com.norritro.hhyb.helper.ad.report

import ACfTjASWoD.H2jiwmD
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.AdReward
import com.norritro.hhyb.helper.RetrofitHelper
import ctGZK.HFFCordj_2
import ctGZK.Tz3vviYUc_2
import ctGZK.aL51tXmDV_2

interface AdApi {

    @HFFCordj_2("look/ad/video")
    fun fetchVideoAd(
        @Tz3vviYUc_2("sign") sign: String, @aL51tXmDV_2("position") position: Int
    ): H2jiwmD<BaseEntity<AdReward>>

    object AdService : AdApi {
        val adApi by lazy {
            RetrofitHelper.instance.getDataRetrofit().Y23dqq(AdApi::class.java)
        }

        override fun fetchVideoAd(
            sign: String, position: Int
        ): H2jiwmD<BaseEntity<AdReward>> {
            return adApi.fetchVideoAd(sign, position)
        }

    }
}
