/*
 * Retrofit endpoint that fetches the country list with a plain GET that takes no parameters.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.countries;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CountriesApiService {
    @GET("v1/countries/list")
    Call<CountriesResponse> fetch();
}
