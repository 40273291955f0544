/*
 * Wraps a new password in a CHANGE_PASSWORD message whose only extra field is the password string.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets a new account password, sent as Str1.
 */
public class AccountChangePasswordRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String password;

    private AccountChangePasswordRequest(int requestType, String password) {
        super(requestType);
        this.password = password;
    }

    /**
     * This is the only way to build one, since the constructor is private. The password is passed
     * through unchanged, so any checks on it must happen before this call.
     */
    public static MessageRequest create(String password) {
        return new AccountChangePasswordRequest(RequestType.CHANGE_PASSWORD.getValue(), password);
    }
}
