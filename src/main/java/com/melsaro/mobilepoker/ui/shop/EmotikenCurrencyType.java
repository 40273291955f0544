package com.melsaro.mobilepoker.ui.shop;

/**
 * How the shop's virtual currency is shown: as coins or as diamonds (settings' WebShopCurrency).
 */
public enum EmotikenCurrencyType {
    COINS(0),
    DIAMONDS(1);

    private final int value;

    EmotikenCurrencyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than DIAMONDS' gives COINS.
     */
    public static EmotikenCurrencyType getByValue(int value) {
        return value == DIAMONDS.value ? DIAMONDS : COINS;
    }
}
