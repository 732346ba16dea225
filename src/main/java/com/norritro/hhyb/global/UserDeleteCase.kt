/*
 * Deletes the stored entity matching the given string key through the shared core database DAO,
 * wrapping success or any thrown exception in Either.
 */
package com.norritro.hhyb.global

import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase

class UserDeleteCase : UseCase<Unit, String>() {
    override suspend fun run(params: String): Either<Exception, Unit> {
        return try {
            CoreDatabase.database.entitiesDao().delete(params)
            Either.Right(Unit)
        }catch (e:java.lang.Exception){
            Either.Left(e)
        }
    }
}
