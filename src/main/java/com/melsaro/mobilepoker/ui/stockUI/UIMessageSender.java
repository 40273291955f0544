/*
 * Sends UI requests in three forms: local requests, server text messages and Retrofit requests;
 * StockFragment forwards each to its game service connection.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;

public interface UIMessageSender {
    void sendLocalMessage(@NonNull LocalMessageRequest request);
    void sendMessage(@NonNull MessageRequest request);
    void sendRetrofitMessage(@NonNull RetrofitMessageRequest<?, ?> request);
}
