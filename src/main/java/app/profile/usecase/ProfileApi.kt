/*
 * Declares Retrofit GET calls for the user message and the invite share URL, each result wrapped
 * in BaseEntity.
 */
package app.profile.usecase

import retrofit2.Call
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.ShareUrl
import com.norritro.hhyb.entity.UserMessage
import retrofit2.http.GET

interface ProfileApi {
    @GET("user/message")
    fun getUserMessage(): Call<BaseEntity<UserMessage>>

    @GET("invite/shareUrl")
    fun getShareUrl(): Call<BaseEntity<ShareUrl>>
}
