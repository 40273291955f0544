package com.melsaro.mobilepoker.communication.server.retrofit.forgotpassword;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply to both steps of a password reset. Code 0 is success; Message is shown otherwise.
 */
public class ForgotPasswordResponse {

    @JsonProperty("Code")
    private int code;

    @JsonProperty("Message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
