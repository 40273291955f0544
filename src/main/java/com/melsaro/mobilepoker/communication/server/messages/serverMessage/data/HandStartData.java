/*
 * Builds a start-of-hand snapshot from server message 3. getInstance reads the table and hand
 * number directly and takes the list-based fields through valueAt, so a short or missing Values
 * list still yields a complete object.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

/**
 * SM 3: a hand starts. Value is the hand number; Values holds the number of players (0), the
 * straddle flag (3) and the jackpot prize (5).
 */
public class HandStartData implements Serializable {

    private int idTable;
    private int idHand;
    private int playerNumber;
    private boolean straddle;
    private long jackPotPrize;

    public int getIdTable() {
        return idTable;
    }

    public int getIdHand() {
        return idHand;
    }

    public int getPlayerNumber() {
        return playerNumber;
    }

    public boolean isStraddle() {
        return straddle;
    }

    public long getJackPotPrize() {
        return jackPotPrize;
    }

    /**
     * Entries missing from Values read 0.
     */
    private static long valueAt(ServerMessageData data, int index) {
        List<Long> values = data.getValues();
        // A null list, an index past the end or a null entry all read 0, so a lookup never throws.
        return values != null && values.size() > index && values.get(index) != null ? values.get(index) : 0;
    }

    public static HandStartData getInstance(ServerMessageData data) {
        HandStartData handStartData = new HandStartData();
        handStartData.idTable = data.getIdTable();
        handStartData.idHand = (int) data.getValue();
        handStartData.playerNumber = (int) valueAt(data, 0);
        // For Values [6, 0, 0, 1] this gives six players, straddle on because index 3 is positive,
        // and a jackpot of 0 because index 5 is absent.
        handStartData.straddle = valueAt(data, 3) > 0;
        handStartData.jackPotPrize = valueAt(data, 5);
        return handStartData;
    }
}
