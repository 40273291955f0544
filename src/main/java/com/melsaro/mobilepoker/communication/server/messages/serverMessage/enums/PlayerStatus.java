package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * A player's seat status, keyed by the code the server sends in PlayerData.Status and expects in
 * CHANGE_PLAYER_STATUS.
 */
public enum PlayerStatus {
    READY(1),
    SIT_OUT(2),
    DISCONNECTED(3),
    SIT_OUT_NEXT_HAND(4),
    LEFT_NEXT_HAND(5),
    CASHIER(6),
    LEAVE_SEAT(7),
    SIT_OUT_NEXT_BB(8);

    private static final Map<Integer, PlayerStatus> byValue = new HashMap<Integer, PlayerStatus>();

    static {
        for (PlayerStatus playerStatus : PlayerStatus.class.getEnumConstants()) {
            byValue.put(playerStatus.getValue(), playerStatus);
        }
    }

    private final int value;

    private PlayerStatus(int value) {
        this.value = value;
    }

    /**
     * Never returns null: an unknown code, including 0, is taken as SIT_OUT.
     */
    public static PlayerStatus getByValue(int value) {
        PlayerStatus result = byValue.get(value);
        return result == null ? SIT_OUT : result;
    }

    public int getValue() {
        return value;
    }
}
