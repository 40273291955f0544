/*
 * Abstract sender that delivers a typed message or a Retrofit request to a URL; subclasses choose
 * the transport.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;

public abstract class MessageSender<T> {

    public abstract void sendMessage(T message);

    public abstract void sendRequest(String url, RetrofitMessageRequest<?,?> messageRequest);
}
