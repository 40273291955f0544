package com.melsaro.mobilepoker.communication.server.retrofit;

import retrofit2.Call;

/**
 * Base of every HTTP request. S is the Retrofit service interface the call is made on, R the body
 * it answers with; the request type tells the controllers which response arrived.
 */
public abstract class RetrofitMessageRequest<S, R> {

    private final Class<S> serviceClass;
    private final RetrofitRequestType retrofitMessageType;

    protected RetrofitMessageRequest(Class<S> serviceClass, RetrofitRequestType retrofitMessageType) {
        this.serviceClass = serviceClass;
        this.retrofitMessageType = retrofitMessageType;
    }

    public Class<S> getServiceClass() {
        return serviceClass;
    }

    public RetrofitRequestType getRetrofitMessageType() {
        return retrofitMessageType;
    }

    public abstract Call<R> makeCall(S service);
}
