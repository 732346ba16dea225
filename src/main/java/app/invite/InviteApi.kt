/*
 * Declares the Retrofit endpoints for the invite feature: cooperation page data, binding to a
 * master code with a sign header, and a paged prentice list. Each method returns an unexecuted
 * Call wrapping BaseEntity, so the caller decides when to execute or enqueue it.
 */
package app.invite

import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.FriendsModel
import com.norritro.hhyb.entity.InviteDataModel

import retrofit2.Call

import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.GET

import decoder.StringDecoder

interface InviteApi {
    @GET("cooperation/data")
    fun getCooperationData(): Call<BaseEntity<InviteDataModel>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null code sends no masterId;
     * the log argument becomes the sign header.
     */
    @GET("friend/bound")
    fun bindFriend(@Query("masterId") code: String?,
        @Header("sign") log: String): Call<BaseEntity<Any>>

    /**
     * All three query values are required, and each page comes back as one FriendsModel.
     */
    @GET("friend/myPrenticeList")
    fun listPrentices(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int
    ): Call<BaseEntity<FriendsModel>>

    companion object {
        // 解码常量字符串（结果未使用）
        init {
            // This block runs once, when the companion object is first initialised.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
