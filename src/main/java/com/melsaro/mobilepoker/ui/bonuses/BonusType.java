/*
 * Maps the integer bonus type codes from gift data to named types; the codes are not contiguous,
 * with FREE_ROLLS at 10.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import java.util.HashMap;
import java.util.Map;

public enum BonusType {

    SIGNUP_BONUS(1), DEPOSIT_BONUS(2), RAKE_BACK(3), REFER_A_FRIEND_INVITED(4), REFER_A_FRIEND_REFERRER(5), FREE_ROLLS(10);

    private static final Map<Integer, BonusType> byValue = new HashMap<>();

    static {
        for (BonusType bonusType : BonusType.class.getEnumConstants()) {
            byValue.put(bonusType.value, bonusType);
        }
    }

    private final int value;

    BonusType(int value) {
        this.value = value;
    }

    /**
     * Looks the code up in the map filled once at class load; an unknown code such as 6 returns
     * null.
     */
    public static BonusType getByValue(int bonusType) {
        return byValue.get(bonusType);
    }

    public int getValue() {
        return value;
    }

}
