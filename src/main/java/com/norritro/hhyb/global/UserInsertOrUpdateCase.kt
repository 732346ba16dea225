package com.norritro.hhyb.global

import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.database.entity.AppEntities
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.entity.User

/**
 * Saves a User as JSON in the core database under its runtime class name, so each save overwrites
 * the one before. run checks for an existing row and then updates or inserts it. A failed query, a
 * null JSON string or a write error is returned as Either.Left; success is Either.Right(Unit).
 */
class UserInsertOrUpdateCase : UseCase<Unit, User>() {
    override suspend fun run(params: User): Either<Exception, Unit> {
        return try {
            val dao = CoreDatabase.database.entitiesDao()
            val key = params::class.java.name
            val exist =
                dao.query(key) != null//update an existing entry, otherwise insert a new one
            val json = GsonHelper.toJson(params)!!
            val entity = AppEntities(key, json)
            if (exist) {
                dao.update(entity)
            } else {
                dao.insert(entity)
            }
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
