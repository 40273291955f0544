/*
 * Serves both bounty events with one shape: getInstance copies the table and player ids and three
 * numeric values out of the generic message. Nothing stored here records which of the two events
 * produced the object, so the caller must keep track of that itself.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * Ring bounty collected (SM 68) or awarded (SM 69): Value is the bounty amount, Value2 the
 * player's new stack and Value3 the table's bounty pot.
 */
public class BountyRingData implements Serializable {

    private int tableId;
    private int playerId;
    /**
     * The amount, playerMoney and bountyPot fields stay long to match Value, Value2 and Value3, so
     * large chip counts are not narrowed.
     */
    private long amount;
    private long playerMoney;
    private long bountyPot;

    public int getTableId() {
        return tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public long getAmount() {
        return amount;
    }

    public long getPlayerMoney() {
        return playerMoney;
    }

    public long getBountyPot() {
        return bountyPot;
    }

    /**
     * Maps by position: Value becomes amount, Value2 becomes playerMoney and Value3 becomes
     * bountyPot; a message with Value 500, Value2 12000 and Value3 3000 yields those three numbers
     * unchanged.
     */
    public static BountyRingData getInstance(ServerMessageData data) {
        BountyRingData bountyRingData = new BountyRingData();
        bountyRingData.tableId = data.getIdTable();
        bountyRingData.playerId = data.getIdPlayer();
        bountyRingData.amount = data.getValue();
        bountyRingData.playerMoney = data.getValue2();
        bountyRingData.bountyPot = data.getValue3();
        return bountyRingData;
    }
}
