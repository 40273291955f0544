/*
 * Maps the server's integer tournament status to a constant through a lookup table built once when
 * the enum loads.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import java.util.HashMap;
import java.util.Map;

/**
 * Tournament status codes (the summaries' Status2 field).
 */
public enum TourneyStatus {
    HIDDEN(0),
    ANNOUNCED(1),
    REGISTRATION_OPEN(2),
    RUNNING_WITH_LATE_REGISTRATION(3),
    RUNNING_REGISTRATION_CLOSED(4),
    COMPLETED(5),
    CANCELED(6);

    private static final Map<Integer, TourneyStatus> byValue = new HashMap<>();

    static {
        // The codes 0 to 6 are distinct, so each key holds one constant; for example, 3 gives
        // RUNNING_WITH_LATE_REGISTRATION and 7 gives null.
        for (TourneyStatus status : TourneyStatus.class.getEnumConstants()) {
            byValue.put(status.value, status);
        }
    }

    private final int value;

    TourneyStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a code with no constant.
     */
    public static TourneyStatus getByValue(int value) {
        return byValue.get(value);
    }
}
