/*
 * Delegates a video-report request to the ad repository and returns either the exception or the
 * resulting ad reward.
 */
package ad.reward

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.entity.AdReward
import com.norritro.hhyb.helper.ad.report.AdRepository

class GetAdRewardUseCase(private val repository: AdRepository) : UseCase<AdReward, AdRepository.AdRequest>() {

    override suspend fun run(params: AdRepository.AdRequest): Either<Exception, AdReward> = repository.videoReport(params)

}
