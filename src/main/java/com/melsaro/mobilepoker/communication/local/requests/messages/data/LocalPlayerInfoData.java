/*
 * Describes one player for an info view: player data, a note with its colour id, currency data,
 * table id, and whether the player is the current user. Player data, note and currency can be
 * replaced through setters, while the other three fields stay as constructed.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalPlayerInfoData extends BaseObject implements Serializable {

    private PlayerData playerData;
    private String note;
    private CurrencyData currencyData;
    private int noteColorId;
    private boolean isMe;
    private int tableId;

    /**
     * Parameter order differs from field order: isMe comes first, and noteColorId and tableId are
     * both ints, so swapping those two arguments still compiles.
     */
    public LocalPlayerInfoData(boolean isMe,
                               PlayerData playerData,
                               String note,
                               int noteColorId,
                               CurrencyData currencyData,
                               int tableId) {
        this.playerData = playerData;
        this.note = note;
        this.currencyData = currencyData;
        this.noteColorId = noteColorId;
        this.isMe = isMe;
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public String getNote() {
        return note;
    }

    public int getNoteColorId() {
        return noteColorId;
    }

    /**
     * Replaces only the note text; noteColorId has no setter, so the colour stays as constructed.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    public boolean isMe() {
        return isMe;
    }

}
