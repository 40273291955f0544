package com.melsaro.mobilepoker.communication.server.messages.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Run-it-twice preference: off, on, ask each time, or not chosen yet (NOT_SET, stored locally only).
 */
public enum Run2TimesState {
    OFF(0),
    ON(1),
    ASK(2),
    NOT_SET(-100);

    private static final Map<Integer, Run2TimesState> byValue = new HashMap<Integer, Run2TimesState>();

    static {
        for (Run2TimesState state : Run2TimesState.class.getEnumConstants()) {
            byValue.put(state.getValue(), state);
        }
    }

    private final int value;

    private Run2TimesState(int value) {
        this.value = value;
    }

    /**
     * Returns null for an unknown code.
     */
    public static Run2TimesState getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}
