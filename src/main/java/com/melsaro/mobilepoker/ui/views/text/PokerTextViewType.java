package com.melsaro.mobilepoker.ui.views.text;

/**
 * Text colour kinds of PokerTextView, set through the textType attribute.
 */
public enum PokerTextViewType {
    MAIN_TEXT,
    ACCENT_TEXT,
    PRIMARY_TEXT,
    INVERSE_TEXT;

    /**
     * Maps the XML textType value: 0 main (the default), 1 accent, 2 primary, 3 inverse. Unknown
     * values throw IllegalArgumentException.
     */
    static PokerTextViewType fromAttr(int value) {
        switch (value) {
            case 0:
                return MAIN_TEXT;
            case 1:
                return ACCENT_TEXT;
            case 2:
                return PRIMARY_TEXT;
            case 3:
                return INVERSE_TEXT;
            default:
                throw new IllegalArgumentException("Unknown text type: " + value);
        }
    }
}
