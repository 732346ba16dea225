package app.withdraw

import retrofit2.Call as H2jiwmD
import decoder.StringDecoder
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.WithdrawData
import com.norritro.hhyb.entity.WithdrawRecord
import retrofit2.http.GET as HFFCordj_2
import retrofit2.http.POST as PNxmH7_2
import retrofit2.http.Header as Tz3vviYUc_2
import retrofit2.http.Query as aL51tXmDV_2

interface WithdrawApi {

    @HFFCordj_2("cooperation/cash/page")
    fun fetchPage(): H2jiwmD<BaseEntity<WithdrawData>>

    @HFFCordj_2("cooperation/cash/record")
    fun fetchRecords(): H2jiwmD<BaseEntity<List<WithdrawRecord>>>


    @PNxmH7_2("cooperation/cash")
    fun applyWithdraw(
        @Tz3vviYUc_2("sign") sign: String,
        @aL51tXmDV_2("productId") productId: Int
    ): H2jiwmD<BaseEntity<Any>>

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
