/*
 * Repository of the main API calls, each returning Either with the failure on the Left. Network
 * checks connectivity before every call: offline, it returns Left(NetworkException) without
 * touching the network; online, it builds the Retrofit call and passes it to
 * BaseRepository.request with a transform and a default value. Share holds one lazily created
 * Network for the whole process.
 */
package com.norritro.hhyb.common.repository

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhyb.common.service.CommonApi
import com.norritro.hhyb.entity.AccessKey
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.entity.FakeVideoList
import com.norritro.hhyb.entity.Resp
import com.norritro.hhyb.entity.ShowRealName
import com.norritro.hhyb.entity.User
import com.norritro.hhyb.entity.VersionCheckEntity
import okhttp3.RequestBody
import retrofit2.Call

interface CommonRepository : BaseRepository {

    fun accessKey(deviceId: String): Either<Exception, AccessKey>
    fun commonConfig(): Either<Exception, CommonConfig>
    fun reviewStatus(channel: String): Either<Exception, Boolean>
    fun userInfo(): Either<Exception, User>
    fun bindWechat(code: String): Either<Exception, AccessKey>
    fun fakeVideoList(): Either<Exception, FakeVideoList>
    fun realNameState(params: HashMap<String, String?>): Either<Exception, ShowRealName>
    fun submitRealName(body: RequestBody): Either<Exception, Resp>
    fun checkVersion(): Either<Exception, VersionCheckEntity>

    class Network : CommonRepository {
        private val api get() = CommonApi.CommonService.instance

        // The call arrives as a lambda, so the Retrofit Call is built only when the device is
        // online; default is passed to request together with the call.
        private fun <T, R> call(call: () -> Call<com.dreamlin.data_core.model.BaseEntity<T>>, transform: (T) -> R, default: T): Either<Exception, R> =
            if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) request(call(), transform, default)
            else Either.Left(NetworkException())

        // The { it } transform passes the parsed payload through unchanged, as it does in every
        // method here.
        override fun accessKey(deviceId: String) = call({ api.accessKey(deviceId) }, { it }, AccessKey())
        override fun commonConfig() = call({ api.commonConfig() }, { it }, CommonConfig())
        // The Boolean review status uses false as its default.
        override fun reviewStatus(channel: String) = call({ api.reviewStatus(channel) }, { it }, false)
        override fun userInfo() = call({ api.userInfo() }, { it }, User())
        override fun bindWechat(code: String) = call({ api.bindWechat(code) }, { it }, AccessKey())
        override fun fakeVideoList() = call({ api.fakeVideoList() }, { it }, FakeVideoList())
        override fun realNameState(params: HashMap<String, String?>) =
            call({ api.realNameState(params.filterValues { it != null }.mapValues { it.value!! }) }, { it }, ShowRealName(false))
        override fun submitRealName(body: RequestBody) = call({ api.submitRealName(body) }, { it }, Resp(null, false))
        override fun checkVersion() = call({ api.checkVersion() }, { it }, VersionCheckEntity())
    }

    object Share {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still get one
         * Network.
         */
        private val repository = lazy { CommonRepository.Network() }

        /**
         * Returns the concrete Network type rather than the interface.
         */
        fun getRepository(): CommonRepository.Network {
            return repository.value
        }
    }
}
