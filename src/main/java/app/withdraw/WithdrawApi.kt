/*
 * Declares the Retrofit calls for withdrawals: loading page data, loading the record list and
 * submitting a withdrawal. Each call returns a Call that wraps a BaseEntity.
 */
package app.withdraw

import retrofit2.Call
import decoder.StringDecoder
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.WithdrawData
import com.norritro.hhyb.entity.WithdrawRecord
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Header
import retrofit2.http.Query

interface WithdrawApi {

    @GET("cooperation/cash/page")
    fun fetchPage(): Call<BaseEntity<WithdrawData>>

    @GET("cooperation/cash/record")
    fun fetchRecords(): Call<BaseEntity<List<WithdrawRecord>>>


    /**
     * Sends the signature in the sign header and the product id as a query parameter.
     */
    @POST("cooperation/cash")
    fun applyWithdraw(
        @Header("sign") sign: String,
        @Query("productId") productId: Int
    ): Call<BaseEntity<Any>>

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
