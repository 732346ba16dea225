/*
 * Reports a video ad through AdApi only when the network is available, giving Either a
 * NetworkException or the AdReward; Share holds one lazily created Network repository.
 */
package com.norritro.hhyb.helper.ad.report

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhyb.entity.AdReward

interface AdRepository : BaseRepository {

    fun videoReport(adRequest: AdRequest): Either<Exception, AdReward>

    /**
     * taskId is a plain constructor parameter, not a property, so it is neither stored nor sent.
     */
    class AdRequest(
        val sign: String,
        val position: Int,
        taskId: Int? = null
    )

    class Network : AdRepository {

        override fun videoReport(adRequest: AdRequest): Either<Exception, AdReward> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                // BaseRepository's request runs the call with the identity mapper { it } and an
                // empty AdReward() as its third argument.
                true -> request(
                    AdApi.AdService.fetchVideoAd(adRequest.sign, adRequest.position),
                    { it },
                    AdReward()
                )

                // Offline, no call is built and the Left is returned at once.
                false -> Either.Left(NetworkException())
            }
        }
    }

    object Share {

        val repository by lazy { Network() }

    }
}
