package app.withdraw

import ACfTjASWoD.H2jiwmD
import app.decoder.StringDecoder
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.WithdrawData
import com.norritro.hhyb.entity.WithdrawRecord
import ctGZK.HFFCordj_2
import ctGZK.PNxmH7_2
import ctGZK.Tz3vviYUc_2
import ctGZK.aL51tXmDV_2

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
