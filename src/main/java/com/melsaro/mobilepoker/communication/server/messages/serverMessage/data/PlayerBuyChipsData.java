/*
 * Describes a chip purchase by a player at a table, decoded from a ServerMessageData in
 * getInstance. The value slot gives the chip count and value2 selects the kind of purchase. value3
 * is read both as the cap amount and as the automatic flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerBuyChipsData implements Serializable {
    private int tableId;
    private int playerId;
    private long chips;
    private boolean rebuy;
    private boolean addon;
    private boolean automatic;
    private long capMoney;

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

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public boolean isRebuy() {
        return rebuy;
    }

    public void setRebuy(boolean rebuy) {
        this.rebuy = rebuy;
    }

    public boolean isAddon() {
        return addon;
    }

    public void setAddon(boolean addon) {
        this.addon = addon;
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    public long getCapMoney() {
        return capMoney;
    }

    public void setCapMoney(long capMoney) {
        this.capMoney = capMoney;
    }

    public static PlayerBuyChipsData getInstance(ServerMessageData serverMessageData) {
        PlayerBuyChipsData data = new PlayerBuyChipsData();

        data.setPlayerId(serverMessageData.getIdPlayer());
        data.setTableId(serverMessageData.getIdTable());
        data.setChips(serverMessageData.getValue());

        // At most one branch runs: 1 sets rebuy, 2 sets addon, and 3 copies value3 into capMoney.
        // Any other number leaves all three at their defaults of false, false and 0.
        if (serverMessageData.getValue2() == 1)
            data.setRebuy(true);
        else if (serverMessageData.getValue2() == 2)
            data.setAddon(true);
        else if (serverMessageData.getValue2() == 3)
            data.setCapMoney(serverMessageData.getValue3());

        // This test runs whatever value2 was. For example, value2 3 with value3 1 gives capMoney 1
        // and automatic true, while value2 1 with value3 500 gives rebuy true, capMoney 0 and
        // automatic false.
        if (serverMessageData.getValue3() == 1)
            data.setAutomatic(true);

        return data;
    }
}
