/*
 * Use case with no input that forwards to MiddleRepository.unregister, returning the response or
 * its failure.
 */
package app.version

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.common.repository.MiddleRepository


class UnregisterUseCase(private val repository: MiddleRepository) : UseCase<Any, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, Any> {
        return repository.unregister()
    }
}
