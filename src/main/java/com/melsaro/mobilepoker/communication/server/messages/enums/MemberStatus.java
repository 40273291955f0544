/*
 * Maps numeric status codes to three constants through a lookup table that the static block fills
 * once when the enum loads.
 */
package com.melsaro.mobilepoker.communication.server.messages.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Account verification status, keyed by the MemberProfile Status code.
 */
public enum MemberStatus {
    UNVERIFIED(0),
    PENDING(1),
    VERIFIED(2);

    private static final Map<Integer, MemberStatus> byValue = new HashMap<Integer, MemberStatus>();

    static {
        // The enum constants are built before this block runs, so every constant is present; e.g.
        // getByValue(2) then returns VERIFIED.
        for (MemberStatus memberStatus : MemberStatus.class.getEnumConstants()) {
            byValue.put(memberStatus.getValue(), memberStatus);
        }
    }

    private final int value;

    private MemberStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for an unknown code.
     */
    public static MemberStatus getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}
