/*
 * Maps the numeric time bank codes -1, 0, 1, 2, 5 and 10 to constants. getByValue looks them up in
 * a map that is filled once, when the enum class initialises.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.util.HashMap;
import java.util.Map;

public enum TimeBankSetting {

    TIME_BANK_NEVER(-1),
    TIME_BANK_ALWAYS(0),
    TIME_BANK_1BB(1),
    TIME_BANK_2BB(2),
    TIME_BANK_5BB(5),
    TIME_BANK_10BB(10);

    private final int value;

    private static final Map<Integer, TimeBankSetting> byValue = new HashMap<Integer, TimeBankSetting>();

    static {
        for (TimeBankSetting type : TimeBankSetting.class.getEnumConstants()) {
            byValue.put(type.value, type);
        }
    }

    private TimeBankSetting(int value) {
        this.value = value;
    }

    public static TimeBankSetting getByValue(int value) {
        // Returns null for any code that is not in the map.
        return byValue.get(value);
    }

    public int getValue() {
        return this.value;
    }
}
