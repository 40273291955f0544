/*
 * Keeps one shared Retrofit instance for the whole process. init builds it from a base URL, a
 * kotlinx JSON converter and an OkHttp client with 20-second limits and request logging. create
 * then turns API interfaces into working services backed by that instance, so init must run before
 * any create call.
 */
package com.melsaro.lib.communication.retrofit.client

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.melsaro.lib.logger.Logger
import com.melsaro.lib.util.json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object RetrofitClient {
    /**
     * Calling create before init throws UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit

    private val TAG = "RetrofitClient"

    fun init(serverURL: String) {
        val logging = HttpLoggingInterceptor { message -> Logger.d(TAG, message) }
        // BASIC logs only request and response lines through Logger.d.
        logging.level = HttpLoggingInterceptor.Level.BASIC

        // Each init call replaces the instance, while services created earlier keep using the old
        // one.
        retrofit = Retrofit.Builder()
            .baseUrl(serverURL)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .callTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build()
            )
            .build()
    }

    fun <T> create(java: Class<T>): T {
        return retrofit.create(java)
    }
}
