/*
 * Carries the external alignment url from server message 1111. getInstance copies Text as given,
 * without parsing or validating it.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 1111: the url (Text) that opens the external alignment.
 */
public class PlayerAlignmentData implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public static PlayerAlignmentData getInstance(ServerMessageData data) {
        PlayerAlignmentData playerAlignmentData = new PlayerAlignmentData();
        // Whatever getText returns is stored unchanged.
        playerAlignmentData.url = data.getText();
        return playerAlignmentData;
    }
}
