package com.norritro.hhyb.helper

import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhyb.config.ProConfigs
import qB1Y64Nu.H2jiwmD
import retrofit2.Retrofit

object RetrofitHelper {

    /**
     * 数据接口前缀
     */
    val apiPrefix: String =
        H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) + when (H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())) {
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            else -> ""
        }

    /**
     * 数据接口后缀
     */
    val apiSuffix: String =
        H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) + when (H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())) {
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf()) -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            else -> H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
        }

    //////////////////////////////////////////////////////////////////////////////////////

    //dataRetrofit
    val dataRetrofit: Retrofit by lazy {
        NetHelper.newRetrofit(
            if (ProConfigs.instance.isTestEnv) H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            else H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
        )
    }

    //middleRetrofit
    val middleRetrofit: Retrofit by lazy {
        NetHelper.newRetrofit(
            if (ProConfigs.instance.isTestEnv) H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
            else H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())
        )
    }

    private val gankRetrofit: Retrofit by lazy { NetHelper.newRetrofit(H2jiwmD.Bsnvof24WO(byteArrayOf(), byteArrayOf())) }
}
