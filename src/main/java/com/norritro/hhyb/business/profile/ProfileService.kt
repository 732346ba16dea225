/*
 * Forwards each ProfileApi method to a Retrofit-generated ProfileApi built on first use from
 * RetrofitHelper.dataRetrofit, and the returned Calls are not executed here.
 */
package com.norritro.hhyb.business.profile

import app.profile.usecase.ProfileApi
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.ShareUrl
import com.norritro.hhyb.entity.UserMessage
import com.norritro.hhyb.helper.RetrofitHelper
import retrofit2.Call

object ProfileService : ProfileApi {
    private val profileApi by lazy {
        RetrofitHelper.dataRetrofit.create(ProfileApi::class.java)
    }

    override fun getUserMessage(): Call<BaseEntity<UserMessage>> = profileApi.getUserMessage()

    override fun getShareUrl(): Call<BaseEntity<ShareUrl>> = profileApi.getShareUrl()
}
