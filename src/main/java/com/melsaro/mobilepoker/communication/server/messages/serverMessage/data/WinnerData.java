/*
 * Captures one win. getInstance copies the table, the player, the amount won and the resulting
 * stack from the message into private fields, exposed by getters only.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 31/32/33: a player won Value; Value2 is the new stack.
 */
public class WinnerData implements Serializable {

    private int idTable;
    private int idPlayer;
    private long moneyWin;
    private long balance;

    public int getIdTable() {
        return idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public long getMoneyWin() {
        return moneyWin;
    }

    public long getBalance() {
        return balance;
    }

    public static WinnerData getInstance(ServerMessageData data) {
        WinnerData winnerData = new WinnerData();
        winnerData.idTable = data.getIdTable();
        winnerData.idPlayer = data.getIdPlayer();
        winnerData.moneyWin = data.getValue();
        // The stack is stored as sent and is never summed from moneyWin. For example, Value 250
        // with Value2 1250 gives moneyWin 250 and balance 1250.
        winnerData.balance = data.getValue2();
        return winnerData;
    }
}
