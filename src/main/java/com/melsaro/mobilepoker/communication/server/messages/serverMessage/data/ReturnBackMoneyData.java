/*
 * Holds one money-returned event read from a server message. getInstance copies the table, the
 * player, Value and Value2 into private fields, which are exposed only through getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 26: Value is given back to a player, whose stack becomes Value2.
 */
public class ReturnBackMoneyData implements Serializable {

    private int idTable;
    private int idPlayer;
    /**
     * Both amounts are assigned without a cast, so they keep Value and Value2 at full long width.
     */
    private long returnedMoney;
    private long playerBalance;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public long getReturnedMoney() {
        return returnedMoney;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public static ReturnBackMoneyData getInstance(ServerMessageData data) {
        ReturnBackMoneyData returnBackMoneyData = new ReturnBackMoneyData();
        returnBackMoneyData.idTable = data.getIdTable();
        returnBackMoneyData.idPlayer = data.getIdPlayer();
        returnBackMoneyData.returnedMoney = data.getValue();
        // The new stack is stored as sent and is never computed from Value. For example, Value 100
        // with Value2 600 gives returnedMoney 100 and playerBalance 600.
        returnBackMoneyData.playerBalance = data.getValue2();
        return returnBackMoneyData;
    }
}
