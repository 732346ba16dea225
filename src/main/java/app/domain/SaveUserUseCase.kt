package app.domain

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.entity.User

class SaveUserUseCase : UseCase<Unit, User?>() {

    override suspend fun run(uncomple: User?): Either<out Exception, Unit> {
        LocalStorage.user = uncomple
        return fromNullable(Unit)
    }
}
