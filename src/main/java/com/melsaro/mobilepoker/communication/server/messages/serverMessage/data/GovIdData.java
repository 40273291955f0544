/*
 * Reduces server message 1216 to one success flag, set in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 1216: result of a government id submission (Value 1 = accepted).
 */
public class GovIdData implements Serializable {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public static GovIdData getInstance(ServerMessageData data) {
        GovIdData govIdData = new GovIdData();
        // Only a Value of exactly 1 counts as success, and 0, 2 or any negative value reads as
        // failure.
        govIdData.success = data.getValue() == 1;
        return govIdData;
    }
}
