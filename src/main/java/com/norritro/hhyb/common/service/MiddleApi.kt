/*
 * Each method returns an unexecuted Call, and the map parameters become request bodies written by
 * Retrofit's converter. MiddleService creates the implementation once, on first use.
 */
package com.norritro.hhyb.common.service

import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.helper.RetrofitHelper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

// Calls served by the middle platform (RetrofitHelper.middleRetrofit).
interface MiddleApi {
    @POST("user/unregister")
    fun unregister(): Call<BaseEntity<Any>>

    @POST("lbs/report")
    fun reportLbs(@Body params: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<Any>>

    @POST("security/event")
    fun saveMap(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<Any>>

    object MiddleService {
        val instance: MiddleApi by lazy { RetrofitHelper.middleRetrofit.create(MiddleApi::class.java) }
    }
}
