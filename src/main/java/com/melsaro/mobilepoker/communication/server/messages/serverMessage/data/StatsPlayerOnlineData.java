/*
 * Builds the lobby player counts from one message. Three counts come from the Values list by
 * position, through valueAt, which falls back to 0; the idle count comes from Value.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * SM 1002: lobby counts. Values holds the players online (0), on ring tables (1) and in
 * tournaments (2); Value the idle players.
 */
public class StatsPlayerOnlineData implements Serializable {

    private long playersConnected;
    private long playersIdles;
    private long playersRing;
    private long playersTournament;

    public long getPlayersConnected() {
        return playersConnected;
    }

    public long getPlayersIdles() {
        return playersIdles;
    }

    public long getPlayersRing() {
        return playersRing;
    }

    public long getPlayersTournament() {
        return playersTournament;
    }

    /**
     * Entries missing from Values read 0.
     */
    private static long valueAt(ServerMessageData data, int index) {
        List<Long> values = data.getValues();
        // The checks run left to right and stop at the first failure. A null list, an index past
        // the end or a null entry each yield 0 before get is reached. For example, Values [120,
        // 80] gives ring 80 and tournament 0.
        return values != null && values.size() > index && values.get(index) != null ? values.get(index) : 0;
    }

    public static StatsPlayerOnlineData getInstance(ServerMessageData data) {
        StatsPlayerOnlineData statsPlayerOnlineData = new StatsPlayerOnlineData();
        statsPlayerOnlineData.playersConnected = valueAt(data, 0);
        // The idle count comes from Value, not Values, so a short Values list does not affect it.
        statsPlayerOnlineData.playersIdles = data.getValue();
        statsPlayerOnlineData.playersRing = valueAt(data, 1);
        statsPlayerOnlineData.playersTournament = valueAt(data, 2);
        return statsPlayerOnlineData;
    }
}
