/*
 * Holds the app's shared Retrofit clients and the prefix and suffix strings for data endpoints,
 * each decoded at runtime by StringDecoder. The two public clients are built lazily on first
 * access. Each reads ProConfigs.isTestEnv only at that moment to choose a test or production base
 * URL, so a later change to the flag has no effect on a client already built.
 */
package com.norritro.hhyb.helper

import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhyb.config.ProConfigs
import decoder.StringDecoder
import retrofit2.Retrofit

/**
 * The prefix and suffix are computed eagerly when the object is first loaded, unlike the lazy
 * clients.
 */
object RetrofitHelper {

    /**
     * 数据接口前缀
     */
    val apiPrefix: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + when (StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            // The first branch whose decoded key equals the decoded subject wins; if none matches,
            // nothing is appended to the prefix.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> ""
        }

    /**
     * 数据接口后缀
     */
    val apiSuffix: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + when (StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            // Unlike the prefix, an unmatched subject still appends a decoded fallback.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

    //////////////////////////////////////////////////////////////////////////////////////

    //dataRetrofit
    val dataRetrofit: Retrofit by lazy {
        // This runs once, and every later read returns the same instance.
        NetHelper.newRetrofit(
            if (ProConfigs.isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    //middleRetrofit
    val middleRetrofit: Retrofit by lazy {
        // This is built separately from dataRetrofit, with its own base URL and instance.
        NetHelper.newRetrofit(
            if (ProConfigs.isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * It has no environment switch and always uses one decoded base URL.
     */
    private val gankRetrofit: Retrofit by lazy { NetHelper.newRetrofit(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
}
