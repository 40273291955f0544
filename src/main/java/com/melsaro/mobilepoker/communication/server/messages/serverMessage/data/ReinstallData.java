/*
 * Turns server message 1004 into the url to reinstall from and a flag saying whether the update is
 * forced, both read in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 1004: the app must be reinstalled from the url in Text.
 */
public class ReinstallData implements Serializable {

    private String url;
    private boolean force;

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }

    public static ReinstallData getInstance(ServerMessageData data) {
        ReinstallData reinstallData = new ReinstallData();
        reinstallData.url = data.getText();
        // The force flag comes from isForceUpdate, not from a Value field, so it needs no numeric
        // test.
        reinstallData.force = data.isForceUpdate();
        return reinstallData;
    }
}
