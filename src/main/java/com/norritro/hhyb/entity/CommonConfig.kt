/*
 * Holds app-wide settings such as timeouts, ad display and skip counts, and channel and permission
 * lists, as a parcelable bean with defaults. adConf picks the ad configuration: the stored
 * androidAdConf, or a lazily built testAd when none is stored and ProConfigs reports a no-ad or
 * test environment. save hands the whole object to GlobalInstance.
 */
package com.norritro.hhyb.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.global.GlobalInstance
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import decoder.StringDecoder

/**
 * Only constructor properties go into the parcel, so testAd is rebuilt on first access after
 * unparceling.
 */
@Parcelize
data class CommonConfig(
    // 热启动时长
    var hotTime: Long = 150L,
    // 开屏时长
    var splashAdTimeOut: Long = 5_200L,
    var marketReview: Boolean = false,
    // 插屏跳过次数
    var insertSkipTimes: Int = 0,
    // 是否显示插屏广告
    var showInsertAd: Boolean = true,
    // 是否显示静态卡广告
    var showStaticAd: Boolean = true,
    // 静态卡跳过次数
    var staticSkipTimes: Int = 0,
    // 最大展示次数
    var maxAdTimes: Int = 500,
    // 视屏加载超时时间
    var videoTimeout: Long = 5000,
    // 大图跳过次数
    var largeImageSkip: Int = 0,
    // 是否显示大图广告
    var showLargeImage: Boolean = false,
    var channels: ArrayList<String>? = null,
    var agreements: ArrayList<ChannelConf>? = null,
    var ysdk: ArrayList<ChannelConf>? = null,
    var androidAdConf: AndroidAdConf? = null,
    var onlineReport: Boolean = false,
    var newCheckStrategy: ArrayList<ChannelConf>? = null,
    var permissions: ArrayList<PermissionConf>? = null,
    var oaidCert: String? = null,
    var protocolCompany: String? = null
) : BaseBean(), Parcelable {

    // 测试广告ID配置
    @IgnoredOnParcel
    val testAd: AndroidAdConf by lazy {
        // Built once on first access, and used only by adConf as a fallback.
        AndroidAdConf(
            1001179,
            1001176,
            1001180,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1001178,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1001177,
            1001174,
            1001175,
            null,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }


    /**
     * Example: androidAdConf set returns it whatever the flags are; null with isNoAd or isTestEnv
     * returns testAd; null otherwise returns null, so callers must handle null.
     */
    fun adConf(): AndroidAdConf? {
        // Reads the var once so the check and the return use the same value.
        val androidAd = androidAdConf
        if (androidAd == null && (ProConfigs.isNoAd || ProConfigs.isTestEnv)) {
            return testAd
        }
        return androidAd
    }

    /**
     * Passes this whole object, null lists included, to GlobalInstance.configInsertOrUpdateCase.
     */
    fun save() {
        GlobalInstance.configInsertOrUpdateCase(this)
    }
}
