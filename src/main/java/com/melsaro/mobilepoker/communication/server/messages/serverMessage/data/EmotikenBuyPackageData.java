package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 155: an emotiken package was bought. Value is the new emotiken balance, Value2 the new
 * cash balance and Value3 the currency it was paid in.
 */
public class EmotikenBuyPackageData implements Serializable {

    private long newEmoticonBalance;
    private long newRealMoneyBalance;
    private int currencyId;

    public long getNewEmoticonBalance() {
        return newEmoticonBalance;
    }

    public long getNewRealMoneyBalance() {
        return newRealMoneyBalance;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public static EmotikenBuyPackageData getInstance(ServerMessageData data) {
        EmotikenBuyPackageData emotikenBuyPackageData = new EmotikenBuyPackageData();
        emotikenBuyPackageData.newEmoticonBalance = data.getValue();
        emotikenBuyPackageData.newRealMoneyBalance = data.getValue2();
        emotikenBuyPackageData.currencyId = (int) data.getValue3();
        return emotikenBuyPackageData;
    }
}
