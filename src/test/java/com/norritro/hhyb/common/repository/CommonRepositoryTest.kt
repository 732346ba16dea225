/*
 * Checks how CommonRepository turns failures into Either.Left exceptions. No active network gives
 * a NetworkException, a 500 from the test server gives a ServerException with the failure message,
 * and an expired token gives a ClientException with code 401. Each call is made synchronously on
 * the shared repository.
 */
package com.norritro.hhyb.common.repository

import android.content.Context
import android.net.ConnectivityManager
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.exceptions.ServerException
import com.dreamlin.data_core.functional.Either
import com.norritro.hhyb.StartTestKit
import com.norritro.hhyb.application.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonRepositoryTest {

    private val repository = CommonRepository.Share.getRepository()

    /**
     * Casts the result to Either.Left, so a successful result fails the test with a
     * ClassCastException rather than passing.
     */
    private fun <R> error(result: Either<Exception, R>): Exception = (result as Either.Left).a

    @Test
    fun noNetworkIsANetworkException() {
        StartTestKit.startServer()
        val cm = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the shadowed active network makes the repository see no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertTrue(error(repository.commonConfig()) is NetworkException)
    }

    @Test
    fun serverErrorCodeIsAServerException() {
        val server = StartTestKit.startServer()
        server.fail("config/common", 500)
        val e = error(repository.commonConfig())
        assertTrue(e is ServerException)
        // The ServerException's message names the failed path, config/common.
        assertEquals("failure config/common", e.message)
    }

    @Test
    fun expiredTokenIsAClientException401() {
        val server = StartTestKit.startServer()
        // Signing in first gives userInfo a session, so the 401 comes from tokenExpired rather
        // than from a missing account.
        repository.accessKey("device-401")
        server.tokenExpired = true
        assertEquals(401, (error(repository.userInfo()) as ClientException).code)
    }
}
