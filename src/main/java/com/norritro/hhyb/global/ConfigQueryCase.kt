/*
 * Looks up a stored config row by the key passed as params and parses its entity text with
 * GsonHelper into CommonConfig, returned as Either.Right. Every failure path, whether no row, a
 * null parse result or a thrown exception, yields Either.Left with ClientException code 2001.
 */
package com.norritro.hhyb.global

import app.domain.DatabaseProvider
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.entity.CommonConfig
import decoder.StringDecoder

class ConfigQueryCase constructor(val database: DatabaseProvider):
    UseCase<CommonConfig, String>() {

    override suspend fun run(params: String): Either<Exception, CommonConfig> {
        return try {
            // A null row means nothing is stored under this key.
            val configEntity = database.database().entitiesDao().query(params)
            if (configEntity != null) {
                val config: CommonConfig? = GsonHelper.toEntity(
                    configEntity.entity,
                    CommonConfig::class.java
                )
                // The return inside let leaves run at once with Right, so the elvis branch runs
                // only when parsing gave null.
                config?.let {
                    return Either.Right(config)
                } ?: Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) // 解析配置失败
            } else {
                Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) // 配置为空
            }
        } catch (e: Exception) {
            // Exceptions from the query or the parse are turned into this result instead of being
            // thrown to the caller.
            Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

}
