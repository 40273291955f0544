/*
 * Lists the button styles a PokerButton can take, each paired with the name the ThemeManager uses
 * to look up its theme drawable. getByValue finds a type by that name through a map filled once in
 * a static block. fromAttr turns the integer of the XML buttonType attribute into a type.
 */
package com.melsaro.mobilepoker.ui.views.buttons;

import java.util.HashMap;
import java.util.Map;

public enum PokerButtonType {
    TABLE_BUTTON_LEFT_1("table_button_left_1"),
    TABLE_BUTTON_LEFT_2("table_button_left_2"),
    TABLE_BUTTON_LEFT_3("table_button_left_3"),
    TABLE_BUTTON_LEFT_4("table_button_left_4"),
    TABLE_BUTTON_RIGHT_1("table_button_right_1"),
    TABLE_BUTTON_RIGHT_2("table_button_right_2"),
    TABLE_BUTTON_RIGHT_3("table_button_right_3"),

    MAIN_BUTTON("main_button"),
    ACCENT_BUTTON("accent_button"),
    RED_BUTTON("red_button"),
    DISABLED_BUTTON("disabled_button"),;

    /**
     * Key for both the theme drawable lookup and the byValue map.
     */
    public final String realButtonName;

    PokerButtonType(String realButtonName) {
        this.realButtonName = realButtonName;
    }

    private final static Map<String, PokerButtonType> byValue = new HashMap<>();

    static {
        for (PokerButtonType buttonType : PokerButtonType.class.getEnumConstants()) {
            byValue.put(buttonType.realButtonName, buttonType);
        }
    }

    /**
     * Returns null for a name that no constant has.
     */
    public static PokerButtonType getByValue(String buttonType) {
        return byValue.get(buttonType);
    }

    /**
     * Attribute indexes follow their own order, not declaration order: 0 is MAIN_BUTTON and 2 to 8
     * are the table buttons. Any value outside 0 to 10 throws IllegalArgumentException.
     */
    static PokerButtonType fromAttr(int value) {
        switch (value) {
            case 0:
                return MAIN_BUTTON;
            case 1:
                return ACCENT_BUTTON;
            case 2:
                return TABLE_BUTTON_LEFT_1;
            case 3:
                return TABLE_BUTTON_LEFT_2;
            case 4:
                return TABLE_BUTTON_LEFT_3;
            case 5:
                return TABLE_BUTTON_LEFT_4;
            case 6:
                return TABLE_BUTTON_RIGHT_1;
            case 7:
                return TABLE_BUTTON_RIGHT_2;
            case 8:
                return TABLE_BUTTON_RIGHT_3;
            case 9:
                return RED_BUTTON;
            case 10:
                return DISABLED_BUTTON;
            default:
                throw new IllegalArgumentException();
        }
    }
}
