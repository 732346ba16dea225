/*
 * Implements InviteApi by forwarding each method to a Retrofit-generated InviteApi. That proxy is
 * created from RetrofitHelper.dataRetrofit on first use and reused afterwards. These methods only
 * build Retrofit Call objects, and no request runs until a caller executes or enqueues them.
 */
package com.norritro.hhyb.business.invite

import app.invite.InviteApi
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.FriendsModel
import com.norritro.hhyb.entity.InviteDataModel
import com.norritro.hhyb.helper.RetrofitHelper
import retrofit2.Call

object InviteService : InviteApi {

    /**
     * Held lazily, so the Retrofit proxy is not built until the first API method or getInviteApi
     * call.
     */
    private val inviteApiHolder by lazy {
        RetrofitHelper.dataRetrofit
            .create(InviteApi::class.java)
    }

    override fun getCooperationData(): Call<BaseEntity<InviteDataModel>> {
        return getInviteApi().getCooperationData()
    }

    fun getInviteApi(): InviteApi {
        return inviteApiHolder
    }

    /**
     * Here code is nullable, although InviteRepository passes a non-null String.
     */
    override fun bindFriend(
        code: String?,
        log: String,

    ): Call<BaseEntity<Any>> {
        return getInviteApi().bindFriend(
            code = code,
            log = log
        )
    }

    override fun listPrentices(
        pageIndex: Int,
        pageSize: Int,
        status: Int,
    ): Call<BaseEntity<FriendsModel>> {
        return getInviteApi().listPrentices(pageIndex = pageIndex, pageSize = pageSize, status = status)
    }

}
