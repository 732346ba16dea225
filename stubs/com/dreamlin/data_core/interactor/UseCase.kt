// Stand-in for the maker's base library (com.dreamlin): a use case run off the main thread, its result delivered on it.
package com.dreamlin.data_core.interactor

import com.dreamlin.data_core.functional.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class UseCase<Type, Params> {

    /** The work; null means there is nothing to deliver. */
    abstract suspend fun run(params: Params): Either<Exception, Type>?

    /** Runs [run] on the IO dispatcher in [scope] and hands its result to [onResult] on the main thread. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    operator fun invoke(
        params: Params,
        scope: CoroutineScope = GlobalScope,
        onResult: (Either<Exception, Type>) -> Unit = {}
    ) {
        scope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                try {
                    run(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Either.Left(e)
                }
            }
            if (result != null) onResult(result)
        }
    }

    /** Right([value]), or Left when it is null. */
    fun <T> fromNullable(value: T?): Either<Exception, T> =
        if (value != null) Either.Right(value) else Either.Left(NullPointerException("no value"))
}
