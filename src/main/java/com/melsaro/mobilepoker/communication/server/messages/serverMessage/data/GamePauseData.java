/*
 * Turns server message 53 into the tournament id and a break time in milliseconds, computed once
 * in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 53: a tournament break; Value3 is the time in seconds, kept here in milliseconds.
 */
public class GamePauseData implements Serializable {

    private int idTournament;
    private long gamePauseEndTimestamp;

    public int getIdTournament() {
        return idTournament;
    }

    public long getGamePauseEndTimestamp() {
        return gamePauseEndTimestamp;
    }

    public static GamePauseData getInstance(ServerMessageData data) {
        GamePauseData gamePauseData = new GamePauseData();
        gamePauseData.idTournament = data.getIdTournament();
        // This converts seconds to milliseconds, so a Value3 of 90 gives 90000. The long literal
        // makes the product long arithmetic, so large values are not held to 32 bits.
        gamePauseData.gamePauseEndTimestamp = data.getValue3() * 1000L;
        return gamePauseData;
    }
}
