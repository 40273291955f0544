/*
 * Lists the six ids, 3001 to 3006, under which the percent of each plain and NL post-flop slot is
 * looked up, with a map that leads from an id back to its constant.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import java.util.HashMap;
import java.util.Map;

public enum PercentBetButton {
    POST_FLOP_BUTTON_1_PERCENT(3001),
    POST_FLOP_BUTTON_2_PERCENT(3002),
    POST_FLOP_BUTTON_3_PERCENT(3003),
    POST_FLOP_BUTTON_1_PERCENT_NL(3004),
    POST_FLOP_BUTTON_2_PERCENT_NL(3005),
    POST_FLOP_BUTTON_3_PERCENT_NL(3006);


    private static final Map<Integer, PercentBetButton> byValue = new HashMap<>();

    public static PercentBetButton getByValue(int value) {
        return byValue.get(value);
    }

    static {
        // Runs after every constant exists. getByValue returns null for an id not listed here.
        for (PercentBetButton e : PercentBetButton.class.getEnumConstants()) {
            byValue.put(e.id, e);
        }
    }

    private final int id;

    PercentBetButton(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
