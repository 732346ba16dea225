// Stand-in for the maker's base library (com.dreamlin): turns a Retrofit call of the BaseEntity envelope into Either.
package com.dreamlin.data_core.repository

import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.exceptions.ServerException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.model.BaseEntity
import retrofit2.Call
import java.io.IOException

interface BaseRepository {

    /**
     * Runs [call]: envelope code 200 gives Right(transform(data, or [default] when absent)); codes 400..499 give
     * Left(ClientException(code, message)); other codes and HTTP errors give Left(ServerException); I/O failures
     * give Left(NetworkException).
     */
    fun <T, R> request(call: Call<BaseEntity<T>>, transform: (T) -> R, default: T): Either<Exception, R> {
        return try {
            val response = call.execute()
            val body = response.body()
            when {
                !response.isSuccessful -> Either.Left(ServerException("HTTP ${response.code()} ${response.message()}"))
                body == null -> Either.Left(ServerException("empty response"))
                body.code == 200 -> Either.Right(transform(body.data ?: default))
                body.code in 400..499 -> Either.Left(ClientException(body.code, body.message))
                else -> Either.Left(ServerException(body.message))
            }
        } catch (e: IOException) {
            Either.Left(NetworkException(e.message))
        } catch (e: RuntimeException) {
            Either.Left(ServerException(e.message))
        }
    }
}
