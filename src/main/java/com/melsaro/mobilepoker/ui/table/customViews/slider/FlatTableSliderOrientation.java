/*
 * Maps the integer orientation value from layout attributes to an enum constant through a lookup
 * table filled once in the static block.
 */
package com.melsaro.mobilepoker.ui.table.customViews.slider;

import java.util.HashMap;
import java.util.Map;

public enum FlatTableSliderOrientation {
    ORIENTATION_PORTRAIT(0),
    ORIENTATION_LANDSCAPE(1);

    private final int value;

    FlatTableSliderOrientation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, FlatTableSliderOrientation> byValue = new HashMap<>();

    static {
        for (FlatTableSliderOrientation type : FlatTableSliderOrientation.class.getEnumConstants()) {
            byValue.put(type.value, type);
        }
    }

    /**
     * Returns null for a value with no matching constant.
     */
    public static FlatTableSliderOrientation getByValue(final int value) {
        return byValue.get(value);
    }

}
