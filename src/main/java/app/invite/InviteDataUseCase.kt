/*
 * Loads the invite page data through InviteRepository.fetchPageData; the use case needs no input,
 * hence its Unit parameter.
 */
package app.invite

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.business.invite.InviteRepository
import com.norritro.hhyb.entity.InviteDataModel

class InviteDataUseCase(
    private val repository: InviteRepository
) : UseCase<InviteDataModel, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, InviteDataModel> {
        // The repository's Either is returned as is.
        return repository.fetchPageData()
    }
}
