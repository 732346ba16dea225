/*
 * Sends GET app/status with appKey, deviceId and channel as query parameters and enqueues it. The
 * Retrofit service is created from RetrofitHelper.dataRetrofit on the first request only.
 * onResponse and onFailure each turn the result into one onSuccess or onFailed call.
 */
package net

import android.content.Context
import callback.ResultCallback
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.helper.RetrofitHelper
import model.StatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

// Asks the server for this device's status; the answer reaches the callback on the main thread.
object StatusApi {

    interface Service {
        @GET("app/status")
        fun status(
            @Query("appKey") appKey: String,
            @Query("deviceId") deviceId: String,
            @Query("channel") channel: String
        ): Call<BaseEntity<StatusResponse>>
    }

    private val service by lazy { RetrofitHelper.dataRetrofit.create(Service::class.java) }

    @JvmStatic
    fun request(
        context: Context,
        extra: Any?,
        appKey: String,
        deviceId: String,
        channel: String,
        callback: ResultCallback<StatusResponse>
    ) {
        service.status(appKey, deviceId, channel).enqueue(object : Callback<BaseEntity<StatusResponse>> {
            override fun onResponse(call: Call<BaseEntity<StatusResponse>>, response: Response<BaseEntity<StatusResponse>>) {
                val body = response.body()
                // Success needs an HTTP 2xx status and a body code of 200. Otherwise the error
                // text is the body's message, or the HTTP status message when the body is missing
                // or has none.
                if (response.isSuccessful && body?.code == 200) callback.onSuccess(body.data)
                else callback.onFailed(body?.message ?: response.message())
            }

            override fun onFailure(call: Call<BaseEntity<StatusResponse>>, t: Throwable) {
                // Retrofit sends transport errors and body conversion failures here; t.message may
                // be null.
                callback.onFailed(t.message)
            }
        })
    }
}
