/*
 * Submits a request body the caller has already built to CommonRepository.submitRealName,
 * returning the server's Resp or the failure as Left.
 */
package app.version

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.entity.Resp
import okhttp3.RequestBody

class RequestBodyUseCase(private val repository: CommonRepository) : UseCase<Resp, RequestBody>() {
    override suspend fun run(params: RequestBody): Either<Exception, Resp> {
        return repository.submitRealName(params)
    }
}
