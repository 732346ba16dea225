/*
 * A use case with a Unit parameter that returns ProfileRepository.userMessage() as is, giving
 * either an Exception or the UserMessage.
 */
package app.profile.usecase

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.business.profile.ProfileRepository
import com.norritro.hhyb.entity.UserMessage

class UserMessageUseCase (
    private val profileRepository: ProfileRepository
): UseCase<UserMessage, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, UserMessage> {
        return profileRepository.userMessage()
    }
}
