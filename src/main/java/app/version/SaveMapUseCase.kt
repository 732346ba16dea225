/*
 * Hands a map to MiddleRepository.saveMap, which posts it as the body of security/event.
 */
package app.version

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.common.repository.MiddleRepository


class SaveMapUseCase(private val repository: MiddleRepository) : UseCase<Any, HashMap<String, Any>>() {
    override suspend fun run(params: HashMap<String, Any>): Either<Exception, Any> {
        return repository.saveMap(params)
    }
}
