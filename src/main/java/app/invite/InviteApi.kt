package app.invite

import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.FriendsModel
import com.norritro.hhyb.entity.InviteDataModel

import retrofit2.Call as ApiCall

import retrofit2.http.Header as HeaderName
import retrofit2.http.Query as ParamName
import retrofit2.http.GET as RequestPath

import decoder.StringDecoder

interface InviteApi {
    @RequestPath("cooperation/data")
    fun getCooperationData(): ApiCall<BaseEntity<InviteDataModel>>

    @RequestPath("friend/bound")
    fun bindFriend(@ParamName("masterId") code: String?,
        @HeaderName("sign") log: String): ApiCall<BaseEntity<Any>>

    @RequestPath("friend/myPrenticeList")
    fun listPrentices(
        @ParamName("pageIndex") limit: Int,
        @ParamName("pageSize") offset: Int,
        @ParamName("status") from: Int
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
