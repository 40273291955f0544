package com.melsaro.mobilepoker.communication.server.retrofit.login;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply to the game token call. A login succeeded only when both token and url are present;
 * otherwise Code and Message describe the failure.
 */
public class GameTokenApiResponse {

    @JsonProperty("token")
    private String token;

    /**
     * The WebSocket address to connect to.
     */
    @JsonProperty("url")
    private String url;

    @JsonProperty("Code")
    private int code;

    @JsonProperty("Message")
    private String message;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
