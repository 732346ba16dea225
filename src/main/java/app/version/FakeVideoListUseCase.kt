/*
 * Use case with no input that forwards to CommonRepository.fakeVideoList, returning the list or
 * the failure on the Left.
 */
package app.version

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.entity.FakeVideoList

class FakeVideoListUseCase(private val repository: CommonRepository) : UseCase<FakeVideoList, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, FakeVideoList> {
        return repository.fakeVideoList()
    }
}
