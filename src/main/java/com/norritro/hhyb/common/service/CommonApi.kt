/*
 * Retrofit declaration of the main API. Each method maps to a relative path resolved against
 * RetrofitHelper.dataRetrofit's base URL and returns an unexecuted Call wrapping BaseEntity.
 * CommonService creates the implementation once, on first use, and repositories execute the calls.
 */
package com.norritro.hhyb.common.service

import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.AccessKey
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.entity.FakeVideoList
import com.norritro.hhyb.entity.Resp
import com.norritro.hhyb.entity.ShowRealName
import com.norritro.hhyb.entity.User
import com.norritro.hhyb.entity.VersionCheckEntity
import com.norritro.hhyb.helper.RetrofitHelper
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommonApi {
    @GET("user/accessKey")
    fun accessKey(@Query("deviceId") deviceId: String): Call<BaseEntity<AccessKey>>

    @GET("config/common")
    fun commonConfig(): Call<BaseEntity<CommonConfig>>

    @GET("config/review")
    fun reviewStatus(@Query("channel") channel: String): Call<BaseEntity<Boolean>>

    @GET("user/info")
    fun userInfo(): Call<BaseEntity<User>>

    @POST("user/wechat/bind")
    fun bindWechat(@Query("code") code: String): Call<BaseEntity<AccessKey>>

    @GET("video/fake/list")
    fun fakeVideoList(): Call<BaseEntity<FakeVideoList>>

    @GET("user/realName")
    fun realNameState(@QueryMap params: Map<String, String>): Call<BaseEntity<ShowRealName>>

    @POST("user/realName")
    fun submitRealName(@Body body: RequestBody): Call<BaseEntity<Resp>>

    @GET("app/version")
    fun checkVersion(): Call<BaseEntity<VersionCheckEntity>>

    @GET("user/online")
    fun reportOnline(): Call<BaseEntity<Any>>

    object CommonService {
        val instance: CommonApi by lazy { RetrofitHelper.dataRetrofit.create(CommonApi::class.java) }
    }
}
