/*
 * Writes the passed user into LocalStorage.user, then returns fromNullable(Unit) as the use case
 * result.
 */
package app.domain

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.entity.User

class SaveUserUseCase : UseCase<Unit, User?>() {

    override suspend fun run(params: User?): Either<out Exception, Unit> {
        // A null argument stores null, which clears the user the same way DeleteUserUseCase does.
        LocalStorage.user = params
        return fromNullable(Unit)
    }
}
