/*
 * Exposes the repository's version check as a use case that takes no parameters.
 */
package app.version

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.entity.VersionCheckEntity

class CheckVersionUseCase(@JvmField val repository:CommonRepository):UseCase<VersionCheckEntity, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, VersionCheckEntity> {
        // Returns the repository's Either unchanged, with no mapping or error handling added.
        return repository.checkVersion()
    }
}
