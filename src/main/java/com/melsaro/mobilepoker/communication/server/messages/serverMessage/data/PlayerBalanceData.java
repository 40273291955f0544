/*
 * Carries a player's balance update for one table: a currency code, a type, an amount and the
 * table id. getInstance draws each of these from a different ServerMessageData slot. That mapping
 * is the only place that ties a slot to its meaning.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerBalanceData implements Serializable {

    private int currency;
    private int type;
    private long value;
    private int tableId;

    public int getCurrency() {
        return currency;
    }

    public int getType() {
        return type;
    }

    public long getValue() {
        return value;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public static PlayerBalanceData getInstance(ServerMessageData serverMessageData) {
        PlayerBalanceData playerBalanceData = new PlayerBalanceData();
        // The currency code comes from value2, narrowed to int.
        playerBalanceData.setCurrency((int) serverMessageData.getValue2());
        // getValues must hold at least one entry. The intValue of its first entry becomes type,
        // and any further entries are ignored.
        playerBalanceData.setType(serverMessageData.getValues().get(0).intValue());
        // The amount keeps its full long value from the value slot; it is not narrowed.
        playerBalanceData.setValue(serverMessageData.getValue());
        playerBalanceData.setTableId(serverMessageData.getIdTable());

        return playerBalanceData;
    }
}
