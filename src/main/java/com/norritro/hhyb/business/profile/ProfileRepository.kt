/*
 * Declares the profile data calls and a network-backed implementation that Share hands out as one
 * lazily created instance. Each call checks connectivity first, then runs the matching
 * ProfileService request through BaseRepository's request.
 */
package com.norritro.hhyb.business.profile

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhyb.entity.ShareUrl
import com.norritro.hhyb.entity.UserMessage

interface ProfileRepository : BaseRepository {
    fun userMessage(): Either<Exception, UserMessage>
    fun shareUrl(): Either<Exception, ShareUrl>
    object Share {
        // by lazy builds the Network instance on the first getRepository() call and returns that
        // same instance afterwards, using Kotlin's default synchronized lazy mode.
        private val repository by lazy {
            Network()
        }

        fun getRepository(): ProfileRepository {
            return repository
        }

    }

    class Network : ProfileRepository {
        override fun userMessage(): Either<Exception, UserMessage> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(
                    ProfileService.getUserMessage(),
                    {
                        it
                    },
                    UserMessage(null)
                )

                // With no network, the call returns a Left holding a new NetworkException, and no
                // Retrofit Call is created.
                false -> Either.Left(NetworkException())
            }
        }

        override fun shareUrl(): Either<Exception, ShareUrl> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(
                    ProfileService.getShareUrl(),
                    {
                        it
                    },
                    ShareUrl()
                )

                false -> Either.Left(NetworkException())
            }
        }


    }

}
