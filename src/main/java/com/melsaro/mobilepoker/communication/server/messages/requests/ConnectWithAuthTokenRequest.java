package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Logs in on the socket with the token from the game token call. ServiceSocketController hands the
 * token in its "username" parameter and the skin name in "authToken"; the values reach the keys
 * below in the order create takes them.
 */
public class ConnectWithAuthTokenRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String token;

    @JsonProperty("Str2")
    private final String clientName;

    @JsonProperty("Str4")
    private final String device;

    @JsonProperty("Str3")
    private final String skinName;

    @JsonProperty("Str5")
    private final String guid;

    @JsonProperty("Value2")
    private final int platform;

    private ConnectWithAuthTokenRequest(int requestType, String token, String clientName, String device, String skinName, String guid, int platform) {
        super(requestType);
        this.token = token;
        this.clientName = clientName;
        this.device = device;
        this.skinName = skinName;
        this.guid = guid;
        this.platform = platform;
    }

    public static ConnectWithAuthTokenRequest create(String token, String clientName, String device, String skinName, String guid, int platform) {
        return new ConnectWithAuthTokenRequest(RequestType.CONNECT_WITH_AUTH_TOKEN.getValue(), token, clientName, device, skinName, guid, platform);
    }
}
