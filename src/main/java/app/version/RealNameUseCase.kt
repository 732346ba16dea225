/*
 * Passes the query map unchanged to CommonRepository.realNameState, whose Network version drops
 * null values before the request.
 */
package app.version

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.entity.ShowRealName

class RealNameUseCase(private val repository: CommonRepository) : UseCase<ShowRealName, HashMap<String, String?>>() {
    override suspend fun run(params: HashMap<String, String?>): Either<Exception, ShowRealName> {
        return repository.realNameState(params)
    }
}
