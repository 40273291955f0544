/*
 * Lists the post-flop bet-button choices, each with an id in the 2000s, a multiplier and a string
 * resource for its label, and getByValue finds a choice by its id.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import com.melsaro.mobilepoker.R;

import java.util.HashMap;
import java.util.Map;

public enum PostFlopButton {
    /**
     * The no-button entry has multiplier 0, and all-in has -1, the only negative value; the other
     * entries are fractions from 0.25 to 1.00.
     */
    POST_FLOP_BUTTON_NO_BUTTON(2000, 0.00D, R.string.slash),
    POST_FLOP_BUTTON_HALF_POT(2001, 0.50D, R.string.half_pot),
    POST_FLOP_BUTTON_QUARTER_POT(2002, 0.25D, R.string.quarter_pot),
    POST_FLOP_BUTTON_THIRD_POT(2003, 0.33D, R.string.third_pot),
    POST_FLOP_BUTTON_TWO_THIRDS_OF_POT(2004, 0.6666666666666666D, R.string.two_thirds_pot),
    POST_FLOP_BUTTON_POT(2005, 1.00D, R.string.pot),
    POST_FLOP_BUTTON_THREE_FOURTHS_OF_POT(2006, 0.75D, R.string.three_quarters_pot),
    POST_FLOP_BUTTON_ALL_IN(2007, -1.00D, R.string.all_in);

    private static final Map<Integer, PostFlopButton> byValue = new HashMap<>();

    public static PostFlopButton getByValue(int value) {
        return byValue.get(value);
    }

    static {
        // Filled once in this static block. getByValue returns null for any id from 2000 to 2007
        // that is not listed, or any id outside that range.
        for (PostFlopButton e : PostFlopButton.class.getEnumConstants()) {
            byValue.put(e.id, e);
        }
    }

    private final int id;

    private final double multiplier;

    private final int resourceId;

    PostFlopButton(int id, double multiplier, int resourceId) {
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
