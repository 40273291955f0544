package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 76: a rabbit hunt was charged. Value is the charge type, Value2 the amount and Value3 the
 * currency it was taken from.
 */
public class ChargedRabbitHuntingData implements Serializable {

    private RabbitHuntingPrizeData.ChargeType chargeType;
    private long amount;
    private int currencyId;

    public RabbitHuntingPrizeData.ChargeType getChargeType() {
        return chargeType;
    }

    public long getAmount() {
        return amount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public static ChargedRabbitHuntingData getInstance(ServerMessageData data) {
        ChargedRabbitHuntingData chargedRabbitHuntingData = new ChargedRabbitHuntingData();
        chargedRabbitHuntingData.chargeType = RabbitHuntingPrizeData.ChargeType.getByValue((int) data.getValue());
        chargedRabbitHuntingData.amount = data.getValue2();
        chargedRabbitHuntingData.currencyId = (int) data.getValue3();
        return chargedRabbitHuntingData;
    }
}
