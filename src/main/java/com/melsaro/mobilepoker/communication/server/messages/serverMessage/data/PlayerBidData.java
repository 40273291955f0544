/*
 * Represents one player's bid at a table, filled from a ServerMessageData by getInstance. Besides
 * the ids, it holds the money bet, the player's balance and a cap amount. A nested enum names the
 * kinds of bid.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerBidData implements Serializable {

    /**
     * Declaration order fixes each ordinal, from FOLD at 0 to STRADDLE at 10, so reordering
     * entries changes ordinal() and the indexes of values().
     */
    public enum Type {
        FOLD,
        ANTE,
        SMALL_BLIND,
        BIG_BLIND,
        CHECK,
        BET,
        CALL,
        RAISE,
        ALL_IN,
        ROCK,
        STRADDLE
    }
    private int tableId;
    private int playerId;
    private long moneyBet;
    private long capMoney;
    private long playerBalance;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public long getMoneyBet() {
        return moneyBet;
    }

    public void setMoneyBet(long moneyBet) {
        this.moneyBet = moneyBet;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public void setPlayerBalance(long playerBalance) {
        this.playerBalance = playerBalance;
    }

    public long getCapMoney() {
        return capMoney;
    }

    public void setCapMoney(long capMoney) {
        this.capMoney = capMoney;
    }

    /**
     * The three value slots map in order: value to moneyBet, value2 to playerBalance and value3 to
     * capMoney, all as long with no narrowing. For example, value 200, value2 800 and value3 0
     * give a bet of 200, a balance of 800 and a cap of 0.
     */
    public static PlayerBidData getInstance(ServerMessageData serverMessageData) {
        PlayerBidData playerBidData = new PlayerBidData();
        playerBidData.setTableId(serverMessageData.getIdTable());
        playerBidData.setPlayerId(serverMessageData.getIdPlayer());
        playerBidData.setMoneyBet(serverMessageData.getValue());
        playerBidData.setPlayerBalance(serverMessageData.getValue2());
        playerBidData.setCapMoney(serverMessageData.getValue3());

        return playerBidData;
    }
}
