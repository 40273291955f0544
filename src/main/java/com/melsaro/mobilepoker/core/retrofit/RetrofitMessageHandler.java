/*
 * Sends a Retrofit request asynchronously: the client for the base URL builds a service of the
 * request's class, the request turns that service into a call, and the adapter receives the call's
 * result once it is enqueued.
 */
package com.melsaro.mobilepoker.core.retrofit;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitClient;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;

@lombok.NoArgsConstructor
public class RetrofitMessageHandler {

    private <T> T createService(String baseUrl, Class<T> clazz) {
        return RetrofitClient.getInstance(baseUrl).create(clazz);
    }

    public final <T, R> void sendMessage(String baseUrl, RetrofitMessageRequest<T, R> messageRequest, ResponseAdapter<R> responseAdapter) {
        var call = messageRequest.makeCall(createService(baseUrl, messageRequest.getServiceClass()));
        call.enqueue(responseAdapter);
    }

}
