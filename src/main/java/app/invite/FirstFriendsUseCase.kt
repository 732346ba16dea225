/*
 * Fetches the first-level friends list by passing the parameter map straight to
 * InviteRepository.listFirstFriends.
 */
package app.invite

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.business.invite.InviteRepository
import com.norritro.hhyb.entity.FriendsModel

class FirstFriendsUseCase(
    private val repository: InviteRepository
) : UseCase<FriendsModel, HashMap<String, Any>>() {
    override suspend fun run(params: HashMap<String, Any>): Either<Exception, FriendsModel> {
        // The repository's Either is returned unchanged, so a failure reaches the caller as its
        // Exception side.
        return repository.listFirstFriends(params)
    }
}
