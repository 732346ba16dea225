package app.invite

import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.FriendsModel
import com.norritro.hhyb.entity.InviteDataModel

import network.ApiCall

import http.HeaderName
import http.ParamName
import http.RequestPath

import codec.StringDecoder

interface InviteApi {
    @RequestPath("cooperation/data")
    fun getCooperationData(): ApiCall<BaseEntity<InviteDataModel>>

    @RequestPath("friend/bound")
    fun bindFriend(@ParamName("masterId") masterId: String,
        @HeaderName("sign") sign: String): ApiCall<BaseEntity<Any?>>

    @RequestPath("friend/myPrenticeList")
    fun listPrentices(
        @ParamName("pageIndex") currentPage: Int,
        @ParamName("pageSize") pageSize: Int,
        @ParamName("status") status: Int
    ): ApiCall<BaseEntity<FriendsModel>>

    companion object {
        // 解码常量字符串（结果未使用）
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
