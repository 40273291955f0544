/*
 * Holds the seventy-two info list and table id that getInstance copies from a ServerMessageData.
 * It formats amounts through a CurrencyData that the caller attaches later with setCurrencyData.
 * The constructor is private, so getInstance is the only way to build one.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SeventyTwoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeventyTwoInfoData implements Serializable {

    private final List<SeventyTwoInfo> seventyTwoInfoList;
    private final int tableId;
    private CurrencyData currencyData;

    private SeventyTwoInfoData(List<SeventyTwoInfo> seventyTwoInfo, int tableId) {
        this.seventyTwoInfoList = seventyTwoInfo;
        this.tableId = tableId;
    }

    public static SeventyTwoInfoData getInstance(ServerMessageData serverMessageData)
    {
        return new SeventyTwoInfoData(serverMessageData.getSeventyTwoInfoList(), serverMessageData.getIdTable());
    }

    public List<SeventyTwoInfo> getSeventyTwoInfoList() {
        // A null list comes back as a fresh empty list that is not stored, so anything added to it
        // is gone on the next call.
        return seventyTwoInfoList != null ? seventyTwoInfoList : new ArrayList<>();
    }

    public int getTableId() {
        return tableId;
    }

    public String getFriendlyValue(double value)
    {
        // setCurrencyData must run first, because currencyData stays null until it is set.
        return currencyData.getUserFriendlyValue(value, true);
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }
}
