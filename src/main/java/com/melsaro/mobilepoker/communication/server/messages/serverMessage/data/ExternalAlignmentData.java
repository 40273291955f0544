/*
 * Wraps server message 91 as a single on/off flag, which getInstance builds from the shared
 * ServerMessageData.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 91: whether external alignment is on (Value > 0).
 */
public class ExternalAlignmentData implements Serializable {

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public static ExternalAlignmentData getInstance(ServerMessageData data) {
        ExternalAlignmentData externalAlignmentData = new ExternalAlignmentData();
        // Any positive Value turns the flag on, and zero or a negative value leaves it off.
        externalAlignmentData.active = data.getValue() > 0;
        return externalAlignmentData;
    }
}
