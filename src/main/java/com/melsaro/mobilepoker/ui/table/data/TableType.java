/*
 * Maps each kind of table to the integer code found in table summaries, with a lookup from code to
 * constant built once from values() when the class loads.
 */
package com.melsaro.mobilepoker.ui.table.data;

import java.util.HashMap;
import java.util.Map;

public enum TableType {
    ALL(0),
    RING(1),
    SIT_N_GO(2),
    TOURNAMENT(4),
    PLAY_NOW(8),
    SPIN_N_GO(16),

    HAND_REPLAY(-1),

    NO_TABLE_TYPE(-100);

    private final int value;

    TableType(int value) {
        this.value=value;
    }

    private static final Map<Integer, TableType> byValue = new HashMap<>();

    static {
        for (TableType tt : values()) {
            byValue.put(tt.value, tt);
        }
    }

    public int getValue() {
        return value;
    }

    public static TableType getByValue(int value) {
        // Returns null for a code that no constant has.
        return byValue.get(value);
    }
}
