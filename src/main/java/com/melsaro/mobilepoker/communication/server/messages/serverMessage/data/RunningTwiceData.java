package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 28: the hand is run twice. The message carries nothing the client reads.
 */
public class RunningTwiceData implements Serializable {


    public static RunningTwiceData getInstance(ServerMessageData data) {
        return new RunningTwiceData();
    }
}
