/*
 * Retrofit definition of a paged transaction-history GET: the token goes in a header, and limit,
 * offset, currency and type become query parameters.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.transaction;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TransactionApiService {

    @GET("v1/player/transactions/get")
    Call<TransactionResponse> fetch(
            @Header("token") String token,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("currency") int currency,
            @Query("type") String type
    );
}
