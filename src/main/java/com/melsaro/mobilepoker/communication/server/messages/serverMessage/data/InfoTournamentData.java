/*
 * Keeps only the tournament id from server message 9901. getInstance makes a fresh object on each
 * call, copies IdTournament into it and reads no other field of the message.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 9901: tournament info.
 */
public class InfoTournamentData implements Serializable {

    private int tournamentId;

    public int getTournamentId() {
        return tournamentId;
    }

    public static InfoTournamentData getInstance(ServerMessageData data) {
        InfoTournamentData infoTournamentData = new InfoTournamentData();
        infoTournamentData.tournamentId = data.getIdTournament();
        return infoTournamentData;
    }
}
