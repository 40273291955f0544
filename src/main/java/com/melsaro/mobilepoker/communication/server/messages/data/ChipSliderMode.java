/*
 * Maps the chip slider setting codes 0, 1 and 2 to constants. getByValue scans all constants and
 * falls back to UNKNOWN for any other code, such as 5, so it never returns null.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

public enum ChipSliderMode {

    OFF(0),
    ON(1),
    ASK(2),

    UNKNOWN(-100);

    public final int value;

    ChipSliderMode(int value) {
        this.value = value;
    }

    public static ChipSliderMode getByValue(int value) {
        for (ChipSliderMode chipSliderMode : values()) {
            if (value == chipSliderMode.value) {
                return chipSliderMode;
            }
        }
        return UNKNOWN;
    }
}
