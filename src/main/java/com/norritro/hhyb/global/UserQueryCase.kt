/*
 * Looks up a stored entity by string key through the injected database provider and parses its
 * entity text into a User with GsonHelper. Every failure path (no row, unparsable entity, or a
 * thrown exception) ends as the same ClientException with code 2001, so callers cannot tell these
 * cases apart.
 */
package com.norritro.hhyb.global

import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhyb.entity.User

import app.domain.DatabaseProvider

import decoder.StringDecoder

class UserQueryCase(val database:DatabaseProvider) : UseCase<User, String>() {
    override suspend fun run(params: String): Either<Exception, User> {
        return try {
            val dao = database.database().entitiesDao()
            val entities = dao.query(params)
            // A null row means nothing was found for this key.
            if (entities != null) {
                val user = GsonHelper.toEntity(entities.entity, User::class.java)
                // A null result from toEntity becomes the 2001 error rather than a Right holding
                // null.
                if (user!=null) {
                    Either.Right(user)
                }else{
                    Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(),byteArrayOf())))
                }
            }else{
                Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(),byteArrayOf())))
            }
        }catch (e:java.lang.Exception){
            // any failure while reading is reported as a client error
            Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(),byteArrayOf())))
        }

    }
}
