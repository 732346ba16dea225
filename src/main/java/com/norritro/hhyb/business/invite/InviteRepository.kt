/*
 * Defines the invite data operations and a network-backed implementation that checks connectivity
 * before each request. Each Network method either returns Either.Left(NetworkException()) without
 * building a request, or gets a Retrofit call from InviteService and passes it to
 * BaseRepository.request. Along with that call it passes an identity mapper and a newly
 * constructed model. Share holds one lazily created Network instance that callers reach through
 * getRepository.
 */
package com.norritro.hhyb.business.invite

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhyb.entity.BarrageModel
import com.norritro.hhyb.entity.FriendsModel
import com.norritro.hhyb.entity.InviteDataModel
import com.norritro.hhyb.entity.NewInviteData
import com.norritro.hhyb.entity.SecondFriend
import app.crypto.EncryptedLogger
import decoder.StringDecoder
import java.util.HashMap

interface InviteRepository : BaseRepository {

    fun fetchPageData(): Either<Exception, InviteDataModel>
    fun listFirstFriends(param: HashMap<String, Any>): Either<Exception, FriendsModel>
    fun bindMaster(code: String): Either<Exception, Any>

    class Network : InviteRepository {
        override fun fetchPageData(): Either<Exception, InviteDataModel> =
            if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) request(
                InviteService.getCooperationData(),
                { it },
                InviteDataModel(),
            ) else Either.Left(NetworkException())

        override fun bindMaster(code: String): Either<Exception, Any> =
            if (NetworkHandler.isNetworkAvailable(BaseApplication.instance))
                // The log argument comes from EncryptedLogger.buildAndEncryptLog, which is
                // evaluated anew on each bind attempt, and only after the connectivity check
                // passes.
                request(
                    InviteService.bindFriend(code = code, log = EncryptedLogger.buildAndEncryptLog()),
                    { it },
                    Any(),
                ) else Either.Left(NetworkException())

        override fun listFirstFriends(param: HashMap<String, Any>): Either<Exception, FriendsModel> {
            // Each paging value is turned into text and then parsed. An absent key (null becomes
            // "null") or non-numeric text throws NumberFormatException. This parsing runs before
            // the connectivity check, so bad input throws even when offline. For example, an Int 2
            // or the String "2" both give 2.
            val pageIndex = param[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toInt()
            val pageSize = param[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toInt()
            val status = param[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toInt()
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance))
                request(
                    InviteService.listPrentices(
                        pageIndex = pageIndex,
                        pageSize = pageSize,
                        status = status,
                    ),
                    { it },
                    FriendsModel(),
                ) else Either.Left(NetworkException())
        }

        // An identity mapping that returns the given NewInviteData unchanged. ListSecondFriends
        // and ListBarrage do the same for their lists, so using any of them as a mapper passes the
        // data through as it is.
        object NewPageData : (NewInviteData) -> NewInviteData {
            override fun invoke(newInviteData: NewInviteData): NewInviteData {
                return newInviteData
            }
        }

        object ListSecondFriends : (List<SecondFriend>) -> List<SecondFriend> {
            override fun invoke(list: List<SecondFriend>): List<SecondFriend> {
                return list
            }
        }

        object ListBarrage : (List<BarrageModel>) -> List<BarrageModel> {
            override fun invoke(list: List<BarrageModel>): List<BarrageModel> {
                return list
            }
        }
    }

    object Share {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls
         * still share a single Network instance.
         */
        private val repository = lazy { InviteRepository.Network() }

        /**
         * Creates the Network instance on the first call, and every later call returns that same
         * instance.
         */
        fun getRepository(): InviteRepository.Network {
            return repository.value
        }
    }
}
