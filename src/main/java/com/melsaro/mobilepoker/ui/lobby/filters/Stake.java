/*
 * Maps the integer stake levels named by getByValue's serverId parameter to filter choices and
 * their string resources, using a lookup table and an ordered list that are both built once at
 * class load.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public enum Stake {

    FILTER_STAKE_ANY(-91, R.string.all),
    FILTER_STAKE_MICRO(1, R.string.micro),
    FILTER_STAKE_LOW(2, R.string.low),
    FILTER_STAKE_MED(3, R.string.medium),
    FILTER_STAKE_HIGH(4, R.string.high);

    private static final Map<Integer, Stake> byValue = new HashMap<>();
    private static final List<Stake> stakes = new ArrayList<>();

    static {
        // The constants already exist when this block runs, so each is registered here; getByValue
        // returns null for an unregistered id such as 0.
        for (Stake e : Objects.requireNonNull(Stake.class.getEnumConstants())) {
            byValue.put(e.stake, e);
            stakes.add(e);
        }
    }

    private final int stake;
    private final int resId;

    Stake(final int stake, final int resourceId) {
        this.stake = stake;
        this.resId = resourceId;
    }

    public static Stake getByValue(final int serverId) {
        return byValue.get(serverId);
    }

    public int getStake() {
        return stake;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Returns the same list on every call, in declaration order, including FILTER_STAKE_ANY.
     */
    public static List<Stake> getAllStakes() {
        return stakes;
    }
}
