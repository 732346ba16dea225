package com.norritro.hhyb.business.invite

import app.invite.InviteApi
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.FriendsModel
import com.norritro.hhyb.entity.InviteDataModel
import com.norritro.hhyb.helper.RetrofitHelper
import retrofit2.Call as ApiCall

object InviteService : InviteApi {

    private val inviteApiHolder by lazy {
        RetrofitHelper.dataRetrofit
            .create(InviteApi::class.java)
    }

    override fun getCooperationData(): ApiCall<BaseEntity<InviteDataModel>> {
        return getInviteApi().getCooperationData()
    }

    fun getInviteApi(): InviteApi {
        return inviteApiHolder
    }

    override fun bindFriend(
        code: String?,
        log: String,

    ): ApiCall<BaseEntity<Any>> {
        return getInviteApi().bindFriend(
            code = code,
            log = log
        )
    }

    override fun listPrentices(
        limit: Int,
        offset: Int,
        from: Int,
    ): ApiCall<BaseEntity<FriendsModel>> {
        return getInviteApi().listPrentices(limit = limit, offset = offset, from = from)
    }

}
