package com.melsaro.mobilepoker.communication.server.messages.enums;

/**
 * The account trust level from Settings.TrustLevel. The code names no particular level: it only
 * compares a gateway's required level with this one, so any code the server sends is kept as is.
 */
public final class TrustLevel {

    private final int value;

    private TrustLevel(int value) {
        this.value = value;
    }

    public static TrustLevel getByValue(int value) {
        return new TrustLevel(value);
    }

    public int getValue() {
        return value;
    }
}
