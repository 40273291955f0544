package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * SM 83: the price of a rabbit hunt at a table. Value is the amount, Value2 the currency and
 * Value3 the charge type.
 */
public class RabbitHuntingPrizeData implements Serializable {

    /**
     * How a rabbit hunt is paid for, keyed by the server code. An unknown code is taken as Free.
     */
    public enum ChargeType {
        Free(0),
        BigBlind(1),
        Emotikens(2),
        Currency(3);

        private final int value;

        ChargeType(int value) {
            this.value = value;
        }

        public static ChargeType getByValue(int value) {
            for (ChargeType chargeType : values()) {
                if (chargeType.value == value) {
                    return chargeType;
                }
            }
            return Free;
        }
    }

    private int idTable;
    private int amount;
    private int currencyId;
    private ChargeType chargeType;
    private CurrencyData prizeDataCurrency;

    public int getIdTable() {
        return idTable;
    }

    public int getAmount() {
        return amount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public ChargeType getChargeType() {
        return chargeType;
    }

    public CurrencyData getPrizeDataCurrency() {
        return prizeDataCurrency;
    }

    public void setPrizeDataCurrency(CurrencyData prizeDataCurrency) {
        this.prizeDataCurrency = prizeDataCurrency;
    }

    public static RabbitHuntingPrizeData getInstance(ServerMessageData data) {
        RabbitHuntingPrizeData rabbitHuntingPrizeData = new RabbitHuntingPrizeData();
        rabbitHuntingPrizeData.idTable = data.getIdTable();
        rabbitHuntingPrizeData.amount = (int) data.getValue();
        rabbitHuntingPrizeData.currencyId = (int) data.getValue2();
        rabbitHuntingPrizeData.chargeType = ChargeType.getByValue((int) data.getValue3());
        return rabbitHuntingPrizeData;
    }
}
