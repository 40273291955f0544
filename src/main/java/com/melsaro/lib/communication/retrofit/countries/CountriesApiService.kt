/*
 * Declares a single Retrofit suspend call that fetches the country list decoded into ApiCountries.
 */
package com.melsaro.lib.communication.retrofit.countries

import com.melsaro.lib.communication.retrofit.ApiService
import retrofit2.http.GET

interface CountriesApiService : ApiService {
    @GET("v1/countries/list")
    suspend fun fetch(): ApiCountries
}
