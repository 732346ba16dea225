package com.norritro.hhyb.global

import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase

class UserDeleteCase : UseCase<Unit, String>() {
    override suspend fun run(params: String): Either<Exception, Unit> {
        return try {
            val key = params
            CoreDatabase.database.entitiesDao().delete(key)
            Either.Right(Unit)
        }catch (e:java.lang.Exception){
            Either.Left(e)
        }
    }
}
