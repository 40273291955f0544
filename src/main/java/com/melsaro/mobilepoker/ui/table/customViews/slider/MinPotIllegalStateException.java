/*
 * Describes a pot below the minimum, with min, pot and max in the message; the state controller
 * records it rather than throwing.
 */
package com.melsaro.mobilepoker.ui.table.customViews.slider;

public class MinPotIllegalStateException extends IllegalStateException {
    public MinPotIllegalStateException(long maxValue, long minValue, long currentPot) {
        super("Min value larger than pot!, minValue: " + minValue
                + " pot: " + currentPot
                + ", maxValue: " + maxValue);
    }
}
