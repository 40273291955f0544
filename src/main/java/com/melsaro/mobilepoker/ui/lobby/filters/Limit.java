/*
 * Enumerates the betting-limit filter choices. Each has a numeric value, an option-label resource
 * and a title resource, and -98 stands for any limit. A value-to-constant map serves getByValue
 * and getAllLimits, and the is* helpers compare the stored value with a constant's.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public enum Limit {
    FILTER_LIMIT_ANY(-98, R.string.all, R.string.al),
    FILTER_LIMIT_NO(1, R.string.no_limit, R.string.nl),
    FILTER_LIMIT_POT(2, R.string.pot_limit, R.string.pl),
    FILTER_LIMIT_FIXED(4, R.string.fixed_limit, R.string.fl);

    /**
     * Keyed by limit value. Because it is a HashMap, iteration and therefore getAllLimits follow
     * no guaranteed order.
     */
    private static final Map<Integer, Limit> limits = new HashMap<>();

    static {
        for (Limit limit : Objects.requireNonNull(Limit.class.getEnumConstants())) {
            limits.put(limit.limit, limit);
        }
    }

    private final int limit;
    private final int resId;
    private final int titleResId;

    Limit(int limit, int resId, int titleResId) {
        this.limit = limit;
        this.resId = resId;
        this.titleResId = titleResId;
    }

    /**
     * Returns null for a value with no constant, for example 3.
     */
    public static Limit getByValue(int limit) {
        return limits.get(limit);
    }

    /**
     * Returns a fresh copy each call, so callers may modify it without affecting the map.
     */
    public static List<Limit> getAllLimits() {
        return new ArrayList<>(limits.values());
    }

    public int getLimit() {
        return limit;
    }

    public int getResId() {
        return resId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isPotLimit() {
        return limit == FILTER_LIMIT_POT.limit;
    }

    public boolean isFixedLimit() {
        return limit == FILTER_LIMIT_FIXED.limit;
    }

    public boolean isNoLimit() {
        return limit == FILTER_LIMIT_NO.limit;
    }
}
