/*
 * Declares the withdrawal data operations, which are loading the page data, loading the record
 * list and applying for a withdrawal, together with a network-backed implementation. Each Network
 * method checks connectivity first. When there is no network, it returns Left(NetworkException)
 * and makes no call. Otherwise it passes a Retrofit call from WithdrawService.shared to the
 * inherited request helper, along with an identity mapper and a default value.
 */
package com.norritro.hhyb.business.withdraw

import app.crypto.EncryptedLogger
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhyb.entity.WithdrawData
import com.norritro.hhyb.entity.WithdrawRecord

interface WithdrawRepository : BaseRepository {
    fun fetchWithdrawData(): Either<Exception, WithdrawData>

    fun fetchRecords(): Either<Exception, List<WithdrawRecord>>

    fun requestWithdraw(amount: Int): Either<Exception, Any>

    class Network : WithdrawRepository {

        override fun fetchWithdrawData(): Either<Exception, WithdrawData> {
            val hasNetwork = NetworkHandler.isNetworkAvailable(BaseApplication.instance)
            return when (hasNetwork) {
                // `{ it }` passes the response body through unchanged, and WithdrawData() is the
                // default value given to request.
                true -> request(WithdrawService.shared.fetchPage(), { it }, WithdrawData())
                else -> Either.Left(NetworkException())
            }
        }

        override fun fetchRecords(): Either<Exception, List<WithdrawRecord>> {
            val hasNetwork = NetworkHandler.isNetworkAvailable(BaseApplication.instance)
            return when (hasNetwork) {
                true -> request(WithdrawService.shared.fetchRecords(), { it }, emptyList())
                else -> Either.Left(NetworkException())
            }
        }

        override fun requestWithdraw(amount: Int): Either<Exception, Any> {
            val hasNetwork = NetworkHandler.isNetworkAvailable(BaseApplication.instance)
            return when (hasNetwork) {
                // A freshly built encrypted log string is sent with every withdrawal request,
                // alongside the amount.
                true -> request(WithdrawService.shared.applyWithdraw(EncryptedLogger.buildAndEncryptLog(), amount), { it }, Any())
                else -> Either.Left(NetworkException())
            }
        }
    }
}
