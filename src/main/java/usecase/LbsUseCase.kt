/*
 * Use case that passes its parameter map unchanged to the repository's reportLbs and returns the
 * repository's Either of exception or result.
 */
package usecase

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.common.repository.MiddleRepository


class LbsUseCase(private val repository: MiddleRepository) : UseCase<Any, HashMap<String, *>>() {
    override suspend fun run(params: HashMap<String, *>): Either<Exception, Any> {
        return repository.reportLbs(params)
    }
}
