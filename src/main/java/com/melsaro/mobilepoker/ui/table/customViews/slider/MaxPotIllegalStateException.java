/*
 * Describes a pot above the maximum, with max, pot and min in the message; the state controller
 * records it rather than throwing.
 */
package com.melsaro.mobilepoker.ui.table.customViews.slider;

public class MaxPotIllegalStateException extends IllegalStateException {
    public MaxPotIllegalStateException(long maxValue, long minValue, long currentPot) {
        super("Max value smaller than pot!, maxValue: " + maxValue
                + " pot: " + currentPot
                + ", minValue: " + minValue);
    }
}
