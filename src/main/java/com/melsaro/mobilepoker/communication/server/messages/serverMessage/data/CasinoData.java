/*
 * Pulls the two text fields of a casino message into named properties; getInstance passes both
 * strings through as they are, with no check or trimming.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 900: the casino auth token (Text) and operator id (Text2).
 */
public class CasinoData implements Serializable {

    private String authToken;
    private String operatorId;

    public String getAuthToken() {
        return authToken;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * Text maps to the auth token and Text2 to the operator id; both are strings, so swapping them
     * would compile and mix the two up without any error.
     */
    public static CasinoData getInstance(ServerMessageData data) {
        CasinoData casinoData = new CasinoData();
        casinoData.authToken = data.getText();
        casinoData.operatorId = data.getText2();
        return casinoData;
    }
}
