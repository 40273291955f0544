/*
 * Turns server message 1 into the tournament id and its start time in milliseconds, both read in
 * getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 1: a tournament starts; Value3 is the start time in seconds, kept here in milliseconds.
 */
public class GameStartData implements Serializable {

    private int tournamentId;
    private long gameStartTimestamp;

    public int getTournamentId() {
        return tournamentId;
    }

    public long getGameStartTimestamp() {
        return gameStartTimestamp;
    }

    public static GameStartData getInstance(ServerMessageData data) {
        GameStartData gameStartData = new GameStartData();
        gameStartData.tournamentId = data.getIdTournament();
        // Multiplying by 1000L converts seconds to milliseconds in long arithmetic, so a Value3 of
        // 5 yields 5000, and the tournament id comes straight from IdTournament.
        gameStartData.gameStartTimestamp = data.getValue3() * 1000L;
        return gameStartData;
    }
}
