/*
 * Use case with no input that forwards to CommonRepository.commonConfig, returning the config or
 * the failure as Left.
 */
package app.version

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.entity.CommonConfig

class CommonConfigUseCase(private val repository: CommonRepository) : UseCase<CommonConfig, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, CommonConfig> {
        return repository.commonConfig()
    }
}
