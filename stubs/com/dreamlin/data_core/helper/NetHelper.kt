// Stand-in for the maker's base library (com.dreamlin): builds the app's Retrofit instances (OkHttp + Gson), sending
// Common.headers / Common.params with each call. The server address comes from the system property "hhyb.server".
package com.dreamlin.data_core.helper

import com.dreamlin.data_core.interceptor.Common
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetHelper {
    const val SERVER_PROPERTY = "hhyb.server"

    private val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    @JvmStatic
    fun setLogSwitch(enabled: Boolean) {
        logging.level = if (enabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    @JvmStatic
    fun newRetrofit(baseUrl: String): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(CommonInterceptor)
            .addInterceptor(logging)
            .build()
        return Retrofit.Builder()
            .baseUrl(resolveBaseUrl(baseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
            .build()
    }

    /** [baseUrl] resolved against the server address; an absolute [baseUrl] is used as it is when no address is set. */
    private fun resolveBaseUrl(baseUrl: String): HttpUrl {
        val server = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() }?.let { HttpUrl.parse(it) }
        val resolved = server?.resolve(baseUrl) ?: HttpUrl.parse(baseUrl)
            ?: throw IllegalStateException("no server address: set the system property $SERVER_PROPERTY")
        return if (resolved.encodedPath().endsWith("/")) resolved
        else resolved.newBuilder().addPathSegment("").build()
    }

    private object CommonInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
            for ((name, value) in snapshot(Common.headers)) {
                if (name.isBlank() || value == null) continue
                try {
                    builder.header(name, value)
                } catch (e: IllegalArgumentException) {
                    // a value OkHttp cannot send as a header is left out
                }
            }
            val params = snapshot(Common.params).filter { (name, value) -> name.isNotBlank() && value != null }
            if (params.isNotEmpty()) {
                val url = request.url().newBuilder()
                for ((name, value) in params) {
                    if (request.url().queryParameter(name) == null) url.addQueryParameter(name, value)
                }
                builder.url(url.build())
            }
            return chain.proceed(builder.build())
        }

        private fun snapshot(map: MutableMap<String, String?>): List<Pair<String, String?>> =
            synchronized(map) { map.entries.map { it.key to it.value } }
    }
}
