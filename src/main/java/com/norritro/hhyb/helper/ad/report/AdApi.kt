/*
 * Declares a Retrofit GET for a video ad reward, sending sign as a header and position as a query,
 * and a singleton that forwards calls to a generated implementation.
 */
package com.norritro.hhyb.helper.ad.report

import retrofit2.Call
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.AdReward
import com.norritro.hhyb.helper.RetrofitHelper
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AdApi {

    @GET("look/ad/video")
    fun fetchVideoAd(
        @Header("sign") sign: String, @Query("position") position: Int
    ): Call<BaseEntity<AdReward>>

    object AdService : AdApi {
        // Built from RetrofitHelper.dataRetrofit on first access, then reused for every call.
        val adApi by lazy {
            RetrofitHelper.dataRetrofit.create(AdApi::class.java)
        }

        override fun fetchVideoAd(
            sign: String, position: Int
        ): Call<BaseEntity<AdReward>> {
            return adApi.fetchVideoAd(sign, position)
        }

    }
}
