/*
 * Repository for middle-platform calls that follows CommonRepository's pattern. Each method checks
 * connectivity, answers Left(NetworkException) when offline, and otherwise passes the Retrofit
 * call to request with an identity transform and a plain Any() default. Share keeps one lazily
 * built Network.
 */
package com.norritro.hhyb.common.repository

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhyb.common.service.MiddleApi

interface MiddleRepository : BaseRepository {

    fun unregister(): Either<Exception, Any>
    fun reportLbs(params: Map<String, Any?>): Either<Exception, Any>
    fun saveMap(params: HashMap<String, Any>): Either<Exception, Any>

    class Network : MiddleRepository {
        private val api get() = MiddleApi.MiddleService.instance

        private fun online() = NetworkHandler.isNetworkAvailable(BaseApplication.instance)

        // The Call is created only inside the online branch, so nothing is built while offline.
        override fun unregister(): Either<Exception, Any> =
            if (online()) request(api.unregister(), { it }, Any()) else Either.Left(NetworkException())

        override fun reportLbs(params: Map<String, Any?>): Either<Exception, Any> =
            if (online()) request(api.reportLbs(params), { it }, Any()) else Either.Left(NetworkException())

        // The HashMap is passed on as the Map body that MiddleApi declares.
        override fun saveMap(params: HashMap<String, Any>): Either<Exception, Any> =
            if (online()) request(api.saveMap(params), { it }, Any()) else Either.Left(NetworkException())
    }

    object Share {
        private val repository = lazy { MiddleRepository.Network() }

        fun getRepository(): MiddleRepository.Network {
            return repository.value
        }
    }
}
