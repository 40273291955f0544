/*
 * Maps numeric hand-type codes to constants. The Badugi codes start at 100 and LO is 200, so they
 * sit apart from the standard hands coded 1 to 9.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum HandType {
    UNKNOWN(-1),
    HIDDEN(0),
    HIGH(1),
    PAIR(2),
    TWO_PAIR(3),
    TRIPLE(4),
    STRAIGHT(5),
    FLUSH(6),
    FULL_HOUSE(7),
    FOUR_OF_KIND(8),
    STRAIGHT_FLUSH(9),
    BADUGI_1_CARD(100),
    BADUGI_2_CARDS(101),
    BADUGI_3_CARDS(102),
    BADUGI_4_CARDS(103),
    LO(200);

    private static final Map<Integer, HandType> byValue = new HashMap<Integer, HandType>();

    static {
        for (HandType handType : HandType.class.getEnumConstants()) {
            byValue.put(handType.getValue(), handType);
        }
    }

    private final int value;

    private HandType(int value) {
        this.value = value;
    }

    /**
     * Unlike the lookups in AccountType and GameStatus, an unlisted code falls back to UNKNOWN
     * instead of null. For example, getByValue(10) gives UNKNOWN, and so does -1, which is
     * UNKNOWN's own code.
     */
    public static HandType getByValue(int value) {
        HandType result = byValue.get(value);
        if (result == null) {
            result = HandType.UNKNOWN;
        }

        return result;
    }

    public int getValue() {
        return value;
    }
}
