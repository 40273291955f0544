/*
 * Enumerates the game speed filter choices. Each has a numeric id used as the filter value and a
 * string resource, and -99 stands for any speed. getByValue maps a stored id back to its constant
 * and falls back to normal, or to a caller-chosen default, when the id matches no constant.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum GameSpeed {
    FILTER_SPEED_ANY(-99, R.string.all),
    FILTER_SPEED_NORMAL(1, R.string.normal),
    FILTER_SPEED_FAST(2, R.string.fast),
    FILTER_SPEED_HYPER(3, R.string.hyper);

    /**
     * Filled in declaration order. getAllSpeeds returns this list itself rather than a copy, so
     * callers must not modify it.
     */
    private static final List<GameSpeed> gameSpeeds = new ArrayList<>();

    static {
        gameSpeeds.addAll(Arrays.asList(GameSpeed.class.getEnumConstants()));
    }

    private final int id;
    private final int resId;

    GameSpeed(int id, int resId) {
        this.id = id;
        this.resId = resId;
    }

    public int getSpeed() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public static List<GameSpeed> getAllSpeeds() {
        return gameSpeeds;
    }

    public static GameSpeed getByValue(int speed) {
        return GameSpeed.getByValue(speed, FILTER_SPEED_NORMAL);
    }

    /**
     * A linear search. For example, a speed of 7 matches nothing and returns defaultSpeed, which
     * may be null if the caller passes null.
     */
    public static GameSpeed getByValue(int speed, GameSpeed defaultSpeed) {
        for (GameSpeed gameSpeed : gameSpeeds) {
            if (gameSpeed.getSpeed() == speed) {
                return gameSpeed;
            }
        }
        return defaultSpeed;
    }
}
