/*
 * Saves a CommonConfig as JSON in the core database under its class name, so there is one row per
 * config class. run queries for that row, then updates it or inserts a new one. Any exception,
 * including a null JSON string hitting the non-null assertion, comes back as Either.Left instead
 * of being thrown.
 */
package com.norritro.hhyb.global

import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.database.entity.AppEntities
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.entity.CommonConfig

class ConfigInsertOrUpdateCase : UseCase<Unit, CommonConfig>() {

    override suspend fun run(params: CommonConfig): Either<Exception, Unit> {
        return try {
            val dao = CoreDatabase.database.entitiesDao()
            // The fully qualified class name is the row key, so every save of this config type
            // targets the same row.
            val entityName = params.javaClass.name
            val configEntity = dao.query(entityName)

            val configEntityString = GsonHelper.toJson(params)!!
            if (configEntity != null)
                dao.update(AppEntities(entityName, configEntityString))
            else
                dao.insert(AppEntities(entityName, configEntityString))
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }

}
