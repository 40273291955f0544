package com.melsaro.mobilepoker.ui.table.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the enums for card orders
 */
public enum CardSortType implements Serializable {

    /**
     * Indicates that the hand is not dealt yet, and should be set as face down
     */
    HIDDEN(-2),

    /**
     * Indicates that the user has not decided a preference for sorting, should be handled internally
     * by the client, and shouldn't be set as card sort type in the game.
     */
    NO_USER_PREFERENCE(-1),

    /**
     * Indicates use of the default accepted order for that variant.
     */
    DEFAULT(0),
    HIGH_TO_LOW(1),
    LOW_TO_HIGH(2),
    BY_SUIT(3);

    /**
     * Reverse lookup from the integer value to its constant. It is filled once in the static block
     * below.
     */
    private static final Map<Integer, CardSortType> byValue = new HashMap<>();

    private final int value;

    static {
        CardSortType[] values = CardSortType.class.getEnumConstants();
        for (CardSortType sortType : values) {
            // Values must stay unique. A duplicate would overwrite the earlier constant in
            // byValue.
            byValue.put(sortType.value, sortType);
        }
    }

    CardSortType(int value) {
        this.value = value;
    }

    /**
     * Get wrapped integer value of enum
     * @return Value of enum
     */
    public int getValue() {
        return value;
    }

    /**
     * Gets enum by corresponding wrapped integer value
     * @param value Integer value of the enum
     * @return Enum given value corresponds to
     */
    public static CardSortType getByValue(int value) {
        // Returns null for any value without a constant, such as 4 or -3, so callers must handle
        // null.
        return byValue.get(value);
    }
}
