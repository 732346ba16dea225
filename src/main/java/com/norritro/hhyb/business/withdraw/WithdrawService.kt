/*
 * Forwards each WithdrawApi method to a Retrofit-generated implementation. That implementation is
 * created from RetrofitHelper.dataRetrofit on first use and is held in the companion, so all
 * instances share it.
 */
package com.norritro.hhyb.business.withdraw

import retrofit2.Call
import app.withdraw.WithdrawApi
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhyb.entity.WithdrawData
import com.norritro.hhyb.entity.WithdrawRecord
import com.norritro.hhyb.helper.RetrofitHelper

class WithdrawService : WithdrawApi {

    companion object {
        val shared = WithdrawService()
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * API instance.
         */
        private val apiHolder = lazy<WithdrawApi> {
            RetrofitHelper.dataRetrofit.create(WithdrawApi::class.java)
        }
    }

    private val api: WithdrawApi
        get() = apiHolder.value

    override fun fetchPage(): Call<BaseEntity<WithdrawData>> {
        return api.fetchPage()
    }

    override fun fetchRecords(): Call<BaseEntity<List<WithdrawRecord>>> {
        return api.fetchRecords()
    }

    override fun applyWithdraw(encryptedLog: String, amount: Int): Call<BaseEntity<Any>> {
        return api.applyWithdraw(encryptedLog, amount)
    }

}
