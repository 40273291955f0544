/*
 * Turns server message 157 into the balance left and the id of the currency it is held in, both
 * read once in getInstance.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 157: an extra emoticon was charged; Value is the balance left in currency Value3.
 */
public class ExtraEmoticonChargedData implements Serializable {

    private long amountLeft;
    private int currencyId;

    public long getAmountLeft() {
        return amountLeft;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public static ExtraEmoticonChargedData getInstance(ServerMessageData data) {
        ExtraEmoticonChargedData extraEmoticonChargedData = new ExtraEmoticonChargedData();
        extraEmoticonChargedData.amountLeft = data.getValue();
        // Value3 is narrowed to int for the currency id, while the balance keeps Value at full
        // long width.
        extraEmoticonChargedData.currencyId = (int) data.getValue3();
        return extraEmoticonChargedData;
    }
}
