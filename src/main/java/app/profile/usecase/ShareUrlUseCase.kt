/*
 * A use case that takes no real parameter and returns the repository's shareUrl result, either an
 * Exception or a ShareUrl, unchanged.
 */
package app.profile.usecase

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.business.profile.ProfileRepository
import com.norritro.hhyb.entity.ShareUrl

class ShareUrlUseCase (
    private val profileRepository: ProfileRepository
): UseCase<ShareUrl, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, ShareUrl> {
        return profileRepository.shareUrl()
    }
}
