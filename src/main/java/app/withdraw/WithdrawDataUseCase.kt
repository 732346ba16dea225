/*
 * Use case that takes no input and returns the repository's WithdrawData result, as an Either,
 * unchanged from run.
 */
package app.withdraw

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.business.withdraw.WithdrawRepository
import com.norritro.hhyb.entity.WithdrawData

class WithdrawDataUseCase(val repository: WithdrawRepository) : UseCase<WithdrawData, Unit>() {

    override suspend fun run(params: Unit): Either<Exception, WithdrawData> =
        repository.fetchWithdrawData()
}
