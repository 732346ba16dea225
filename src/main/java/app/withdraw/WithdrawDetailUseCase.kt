/*
 * Use case whose run passes its Int parameter as the product id through loadDetail to the
 * repository's requestWithdraw and returns that Either unchanged.
 */
package app.withdraw

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.business.withdraw.WithdrawRepository

class WithdrawDetailUseCase(val repository: WithdrawRepository) : UseCase<Any, Int>() {

    suspend fun loadDetail(productId: Int) =
        repository.requestWithdraw(productId)

    override suspend fun run(params: Int): Either<Exception, Any> =
        loadDetail(params)
}
