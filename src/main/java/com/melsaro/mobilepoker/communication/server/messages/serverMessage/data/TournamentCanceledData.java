package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 50: a tournament was canceled. The message carries nothing the client reads.
 */
public class TournamentCanceledData implements Serializable {


    public static TournamentCanceledData getInstance(ServerMessageData data) {
        return new TournamentCanceledData();
    }
}
