package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 2: a tournament game ended. The message carries nothing the client reads.
 */
public class GameEndData implements Serializable {


    public static GameEndData getInstance(ServerMessageData data) {
        return new GameEndData();
    }
}
