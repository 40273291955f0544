/*
 * Wraps the country-list fetch as a request object: the base class receives the service interface
 * and the COUNTRIES type, and makeCall turns a service instance into the Retrofit call.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.countries;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;

import retrofit2.Call;

public class CountriesRequest extends RetrofitMessageRequest<CountriesApiService, CountriesResponse> {

    private CountriesRequest() {
        super(CountriesApiService.class, RetrofitRequestType.COUNTRIES);
    }

    /**
     * Each call builds a new request object.
     */
    public static CountriesRequest getInstance() {
        return new CountriesRequest();
    }

    @Override
    public Call<CountriesResponse> makeCall(CountriesApiService service) {
        return service.fetch();
    }

}
