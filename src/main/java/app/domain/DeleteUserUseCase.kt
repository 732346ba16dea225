/*
 * Clears the stored user by setting LocalStorage.user to null, ignoring the passed user, then
 * returns fromNullable(Unit).
 */
package app.domain

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.entity.User

class DeleteUserUseCase : UseCase<Unit, User?>() {

    override suspend fun run(params: User?): Either<out Exception, Unit> {
        LocalStorage.user = null
        return fromNullable(Unit)
    }
}
