/*
 * Binds the user to a master by passing the given code string to InviteRepository.bindMaster and
 * returning its Either unchanged.
 */
package app.invite

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.business.invite.InviteRepository

class InviteLookupUseCase(
    private val repository: InviteRepository
) : UseCase<Any?, String>() {
    override suspend fun run(params: String): Either<Exception, Any?> {
        return repository.bindMaster(params)
    }

}
