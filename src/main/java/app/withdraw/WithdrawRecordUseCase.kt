/*
 * Use case that takes no input and returns the withdraw record list, or the exception, as the
 * Either produced by the repository's fetchRecords.
 */
package app.withdraw

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.business.withdraw.WithdrawRepository
import com.norritro.hhyb.entity.WithdrawRecord

class WithdrawRecordUseCase(val repository: WithdrawRepository) : UseCase<List<WithdrawRecord>, Unit>() {

    override suspend fun run(params: Unit): Either<Exception, List<WithdrawRecord>> =
        repository.fetchRecords()
}
