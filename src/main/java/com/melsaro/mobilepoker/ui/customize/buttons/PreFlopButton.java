/*
 * Lists the pre-flop bet-button choices, each with an id in the 1000s, a multiplier and a label
 * string resource, and maps ids back to constants through getByValue.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import com.melsaro.mobilepoker.R;

import java.util.HashMap;
import java.util.Map;

public enum PreFlopButton {
    /**
     * Multipliers are 0 for no button, 2, 3, 4, 5 and 10 for the BB entries, 1 for pot and -1 for
     * all-in, the only negative one; PRE_FLOP_BUTTON_BB carries 2.00 and the label two_bb.
     */
    PRE_FLOP_BUTTON_NO_BUTTON(1000, 0.00D, R.string.slash),
    PRE_FLOP_BUTTON_BB(1001, 2.00D, R.string.two_bb),
    PRE_FLOP_BUTTON_3BB(1002, 3.00D, R.string.three_bb),
    PRE_FLOP_BUTTON_4BB(1003, 4.00D, R.string.four_bb),
    PRE_FLOP_BUTTON_5BB(1004, 5.00D, R.string.five_bb),
    PRE_FLOP_BUTTON_10BB(1005, 10.00D, R.string.ten_bb),
    PRE_FLOP_BUTTON_ALL_IN(1006, -1.00D, R.string.all_in),
    PRE_FLOP_BUTTON_POT(1007, 1.00D,R.string.pot);

    private static final Map<Integer, PreFlopButton> byValue = new HashMap<>();

    public static PreFlopButton getByValue(int value) {
        return byValue.get(value);
    }

    static {
        // getByValue returns null for any id outside 1000 to 1007.
        for (PreFlopButton e : PreFlopButton.class.getEnumConstants()) {
            byValue.put(e.id, e);
        }
    }

    private final int id;

    private final double multiplier;

    private final int resourceId;

    PreFlopButton(int id, double multiplier, int resourceId) {
        this.id = id;
        this.multiplier = multiplier;
        this.resourceId = resourceId;
    }

    public int getId() {
        return id;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public int getResourceId() {
        return resourceId;
    }

}
