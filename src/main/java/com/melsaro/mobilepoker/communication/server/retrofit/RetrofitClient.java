/*
 * Builds and caches a single Retrofit instance for the app. The first call sets up OkHttp with
 * 20-second timeouts and a logging interceptor, and adds a Jackson converter that uses the shared
 * JsonObjectMapper. Every later call returns that same instance.
 */
package com.melsaro.mobilepoker.communication.server.retrofit;

import com.melsaro.mobilepoker.util.JsonObjectMapper;
import com.melsaro.mobilepoker.util.PokerLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitClient {
    private static final String TAG = RetrofitClient.class.getSimpleName();
    /**
     * Stays null until the first getInstance call and is never reset, so the base URL is fixed for
     * the rest of the process.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getInstance(String server) {
        // Only the server passed on the first call is used; later calls return the cached instance
        // even if they pass a different server.
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> PokerLog.d(TAG, message));
            // BASIC level logs only request and response lines through PokerLog.
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // keep the auth token out of the request log
            logging.redactHeader("token");
            retrofit = new Retrofit.Builder()
                    .baseUrl(server)
                    .addConverterFactory(JacksonConverterFactory.create(JsonObjectMapper.getInstance()))
                    .client(new OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .callTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(logging)
                            .build())
                    .build();
        }
        return retrofit;
    }
}
