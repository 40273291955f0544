/*
 * Keeps only the error code of a self-exclusion reply, copied by getInstance from the message's
 * ErrorCode. Any text the message carries is dropped.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 1226: reply to a self-exclusion request; ErrorCode 0 means done.
 */
public class SelfExcludeData implements Serializable {

    private int error;

    public int getError() {
        return error;
    }

    public static SelfExcludeData getInstance(ServerMessageData data) {
        SelfExcludeData selfExcludeData = new SelfExcludeData();
        // A nonzero code is stored as sent, with no mapping.
        selfExcludeData.error = data.getErrorCode();
        return selfExcludeData;
    }
}
