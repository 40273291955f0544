/*
 * Turns server message 9903 into a CurrencyData that holds only an id. currencyOf builds that
 * object and getInstance wraps it, and no other CurrencyData field is set here.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 9903 (hand replay set-up): the currency of the replayed table, whose id is Value.
 */
public class InfoCurrencyData implements Serializable {

    private CurrencyData currencyData;

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    private static CurrencyData currencyOf(ServerMessageData data) {
        CurrencyData currencyData = new CurrencyData();
        // The id is Value narrowed to int, so a Value of 7 makes a currency with id 7, and a fresh
        // CurrencyData is created on each call.
        currencyData.setId((int) data.getValue());
        return currencyData;
    }

    public static InfoCurrencyData getInstance(ServerMessageData data) {
        InfoCurrencyData infoCurrencyData = new InfoCurrencyData();
        infoCurrencyData.currencyData = currencyOf(data);
        return infoCurrencyData;
    }
}
