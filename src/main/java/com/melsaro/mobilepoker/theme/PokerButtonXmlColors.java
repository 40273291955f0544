/*
 * Builds a lookup table of button color sets from the app's color resources, with one entry for
 * each of eleven button types. makeMapOfButtonColorsFromXml calls makeButtonColorsFromXml once per
 * type. That method asks getColorIntsForButton for nine color resource ids in a fixed order, then
 * resolves each id through the given Resources into default, pressed and disabled ButtonColor
 * objects. Nothing is cached: every call builds a new map and new color objects. A type missing
 * from the switch makes the whole build fail with IllegalStateException.
 */
package com.melsaro.mobilepoker.theme;

import android.content.res.Resources;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColor;
import com.melsaro.mobilepoker.communication.server.messages.data.ButtonColorsVariants;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButtonType;

import java.util.HashMap;

/**
 * Holds no fields, so its static methods share no state and can be called in any order.
 */
public class PokerButtonXmlColors {

    /**
     * Resolves 99 colors per call (eleven types times nine ids) and returns a new, mutable HashMap
     * that the caller owns. If two types ever had the same realButtonName, the later put would
     * silently replace the earlier entry. The map would then hold fewer than eleven keys.
     */
    public static HashMap<String, ButtonColorsVariants> makeMapOfButtonColorsFromXml(Resources res) {
        HashMap<String, ButtonColorsVariants> retMap = new HashMap<>();

        // Keyed by the real button name of each type
        retMap.put(PokerButtonType.TABLE_BUTTON_LEFT_1.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.TABLE_BUTTON_LEFT_1, res));
        // Each put is independent, so adding a type means adding one put here and one matching
        // case in getColorIntsForButton. Without the case, the build throws before reaching the
        // return.
        retMap.put(PokerButtonType.TABLE_BUTTON_LEFT_2.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.TABLE_BUTTON_LEFT_2, res));
        retMap.put(PokerButtonType.TABLE_BUTTON_LEFT_3.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.TABLE_BUTTON_LEFT_3, res));
        retMap.put(PokerButtonType.TABLE_BUTTON_LEFT_4.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.TABLE_BUTTON_LEFT_4, res));
        retMap.put(PokerButtonType.TABLE_BUTTON_RIGHT_1.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.TABLE_BUTTON_RIGHT_1, res));
        retMap.put(PokerButtonType.TABLE_BUTTON_RIGHT_2.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.TABLE_BUTTON_RIGHT_2, res));
        retMap.put(PokerButtonType.TABLE_BUTTON_RIGHT_3.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.TABLE_BUTTON_RIGHT_3, res));
        // The last four puts cover the general-purpose types rather than the numbered table
        // positions; they go through the same nine-id lookup.
        retMap.put(PokerButtonType.MAIN_BUTTON.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.MAIN_BUTTON, res));
        retMap.put(PokerButtonType.ACCENT_BUTTON.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.ACCENT_BUTTON, res));
        retMap.put(PokerButtonType.RED_BUTTON.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.RED_BUTTON, res));
        // DISABLED_BUTTON is a type in its own right and still gets all three variants, including
        // its own pressed and disabled colors.
        retMap.put(PokerButtonType.DISABLED_BUTTON.realButtonName, makeButtonColorsFromXml(
                PokerButtonType.DISABLED_BUTTON, res));

        // A failure in any single lookup, such as an unknown type or a missing resource id,
        // propagates before this line, so a returned map always has an entry for every listed
        // type.
        return retMap;
    }

    /**
     * Splits the nine-element array into three gradient-and-text sets. Indexes 0 and 1 are the
     * default start and end, 2 and 3 the pressed pair, and 4 and 5 the disabled pair. The text
     * colors sit at the end, in the same state order: 6 default, 7 pressed and 8 disabled.
     */
    private static ButtonColorsVariants makeButtonColorsFromXml(PokerButtonType buttonType, Resources res) {
        // The index positions are the only contract between this method and getColorIntsForButton.
        // Reordering the returned array without changing the reads below would swap colors
        // silently, with no error.
        int[] xmlColorIntsForButtonArray = getColorIntsForButton(buttonType);
        // Each call creates fresh ButtonColorsVariants and ButtonColor instances, so changing one
        // button's colors later does not affect another entry.
        ButtonColorsVariants buttonColorsVariants = new ButtonColorsVariants();

        // For MAIN_BUTTON, indexes 0 and 1 resolve main_button_default_start and
        // main_button_default_end, and index 6 resolves main_button_default_text.
        // Resources.getColor turns each id into a packed ARGB int and throws
        // Resources.NotFoundException if the id does not resolve.
        buttonColorsVariants.defaultButtonColor = new ButtonColor();
        buttonColorsVariants.defaultButtonColor.setColorStart(res.getColor(xmlColorIntsForButtonArray[0]));
        buttonColorsVariants.defaultButtonColor.setColorEnd(res.getColor(xmlColorIntsForButtonArray[1]));
        // The text color comes from index 6, not 2. Index 2 is the pressed start color, so using
        // it here would give default text a gradient color.
        buttonColorsVariants.defaultButtonColor.setColorText(res.getColor(xmlColorIntsForButtonArray[6]));

        // Uses the second gradient pair, 2 and 3, with text from index 7.
        buttonColorsVariants.pressedButtonColor = new ButtonColor();
        buttonColorsVariants.pressedButtonColor.setColorStart(res.getColor(xmlColorIntsForButtonArray[2]));
        buttonColorsVariants.pressedButtonColor.setColorEnd(res.getColor(xmlColorIntsForButtonArray[3]));
        buttonColorsVariants.pressedButtonColor.setColorText(res.getColor(xmlColorIntsForButtonArray[7]));

        // Uses the third gradient pair, 4 and 5, with text from index 8.
        buttonColorsVariants.disabledButtonColor = new ButtonColor();
        buttonColorsVariants.disabledButtonColor.setColorStart(res.getColor(xmlColorIntsForButtonArray[4]));
        buttonColorsVariants.disabledButtonColor.setColorEnd(res.getColor(xmlColorIntsForButtonArray[5]));
        buttonColorsVariants.disabledButtonColor.setColorText(res.getColor(xmlColorIntsForButtonArray[8]));

        // All three variants are set before returning, so none of the fields read later are left
        // null.
        return buttonColorsVariants;
    }

    /**
     * Maps a button type to the nine color resource ids it uses. No resources are resolved here;
     * it only chooses ids, which are compile-time constants.
     */
    private static int[] getColorIntsForButton(PokerButtonType buttonName) {
        // All nine locals are assigned in every case, and the default branch throws. Java's
        // definite-assignment rule therefore lets them be read after the switch. A new case that
        // forgets one of them fails to compile instead of returning an unset id.
        int defaultStart, defaultEnd, pressedStart, pressedEnd, disabledStart, disabledEnd, defaultText, pressedText, disabledText;

        // Switching on a null enum value throws NullPointerException before any case is tested.
        switch (buttonName) {
            case TABLE_BUTTON_LEFT_1:
                defaultStart = R.color.table_button_left_1_default_start;
                defaultEnd = R.color.table_button_left_1_default_end;
                pressedStart = R.color.table_button_left_1_pressed_start;
                pressedEnd = R.color.table_button_left_1_pressed_end;
                disabledStart = R.color.table_button_left_1_disabled_start;
                disabledEnd = R.color.table_button_left_1_disabled_end;
                defaultText = R.color.table_button_left_1_default_text;
                pressedText = R.color.table_button_left_1_pressed_text;
                disabledText = R.color.table_button_left_1_disabled_text;
                break;
            case TABLE_BUTTON_LEFT_2:
                defaultStart = R.color.table_button_left_2_default_start;
                defaultEnd = R.color.table_button_left_2_default_end;
                pressedStart = R.color.table_button_left_2_pressed_start;
                pressedEnd = R.color.table_button_left_2_pressed_end;
                disabledStart = R.color.table_button_left_2_disabled_start;
                disabledEnd = R.color.table_button_left_2_disabled_end;
                defaultText = R.color.table_button_left_2_default_text;
                pressedText = R.color.table_button_left_2_pressed_text;
                disabledText = R.color.table_button_left_2_disabled_text;
                break;
            case TABLE_BUTTON_LEFT_3:
                defaultStart = R.color.table_button_left_3_default_start;
                defaultEnd = R.color.table_button_left_3_default_end;
                pressedStart = R.color.table_button_left_3_pressed_start;
                pressedEnd = R.color.table_button_left_3_pressed_end;
                disabledStart = R.color.table_button_left_3_disabled_start;
                disabledEnd = R.color.table_button_left_3_disabled_end;
                defaultText = R.color.table_button_left_3_default_text;
                pressedText = R.color.table_button_left_3_pressed_text;
                disabledText = R.color.table_button_left_3_disabled_text;
                break;
            case TABLE_BUTTON_LEFT_4:
                defaultStart = R.color.table_button_left_4_default_start;
                defaultEnd = R.color.table_button_left_4_default_end;
                pressedStart = R.color.table_button_left_4_pressed_start;
                pressedEnd = R.color.table_button_left_4_pressed_end;
                disabledStart = R.color.table_button_left_4_disabled_start;
                disabledEnd = R.color.table_button_left_4_disabled_end;
                defaultText = R.color.table_button_left_4_default_text;
                pressedText = R.color.table_button_left_4_pressed_text;
                disabledText = R.color.table_button_left_4_disabled_text;
                break;
            case TABLE_BUTTON_RIGHT_1:
                defaultStart = R.color.table_button_right_1_default_start;
                defaultEnd = R.color.table_button_right_1_default_end;
                pressedStart = R.color.table_button_right_1_pressed_start;
                pressedEnd = R.color.table_button_right_1_pressed_end;
                disabledStart = R.color.table_button_right_1_disabled_start;
                disabledEnd = R.color.table_button_right_1_disabled_end;
                defaultText = R.color.table_button_right_1_default_text;
                pressedText = R.color.table_button_right_1_pressed_text;
                disabledText = R.color.table_button_right_1_disabled_text;
                break;
            case TABLE_BUTTON_RIGHT_2:
                defaultStart = R.color.table_button_right_2_default_start;
                defaultEnd = R.color.table_button_right_2_default_end;
                pressedStart = R.color.table_button_right_2_pressed_start;
                pressedEnd = R.color.table_button_right_2_pressed_end;
                disabledStart = R.color.table_button_right_2_disabled_start;
                disabledEnd = R.color.table_button_right_2_disabled_end;
                defaultText = R.color.table_button_right_2_default_text;
                pressedText = R.color.table_button_right_2_pressed_text;
                disabledText = R.color.table_button_right_2_disabled_text;
                break;
            case TABLE_BUTTON_RIGHT_3:
                defaultStart = R.color.table_button_right_3_default_start;
                defaultEnd = R.color.table_button_right_3_default_end;
                pressedStart = R.color.table_button_right_3_pressed_start;
                pressedEnd = R.color.table_button_right_3_pressed_end;
                disabledStart = R.color.table_button_right_3_disabled_start;
                disabledEnd = R.color.table_button_right_3_disabled_end;
                defaultText = R.color.table_button_right_3_default_text;
                pressedText = R.color.table_button_right_3_pressed_text;
                disabledText = R.color.table_button_right_3_disabled_text;
                break;
            // Cases need not follow the enum's declaration order; only the set of handled
            // constants matters for the default branch below.
            case MAIN_BUTTON:
                defaultStart = R.color.main_button_default_start;
                defaultEnd = R.color.main_button_default_end;
                pressedStart = R.color.main_button_pressed_start;
                pressedEnd = R.color.main_button_pressed_end;
                disabledStart = R.color.main_button_disabled_start;
                disabledEnd = R.color.main_button_disabled_end;
                defaultText = R.color.main_button_default_text;
                pressedText = R.color.main_button_pressed_text;
                disabledText = R.color.main_button_disabled_text;
                break;
            case ACCENT_BUTTON:
                defaultStart = R.color.accent_button_default_start;
                defaultEnd = R.color.accent_button_default_end;
                pressedStart = R.color.accent_button_pressed_start;
                pressedEnd = R.color.accent_button_pressed_end;
                disabledStart = R.color.accent_button_disabled_start;
                disabledEnd = R.color.accent_button_disabled_end;
                defaultText = R.color.accent_button_default_text;
                pressedText = R.color.accent_button_pressed_text;
                disabledText = R.color.accent_button_disabled_text;
                break;
            case RED_BUTTON:
                defaultStart = R.color.red_button_default_start;
                defaultEnd = R.color.red_button_default_end;
                pressedStart = R.color.red_button_pressed_start;
                pressedEnd = R.color.red_button_pressed_end;
                disabledStart = R.color.red_button_disabled_start;
                disabledEnd = R.color.red_button_disabled_end;
                defaultText = R.color.red_button_default_text;
                pressedText = R.color.red_button_pressed_text;
                disabledText = R.color.red_button_disabled_text;
                break;
            // Like the other cases, this one names its own disabled_button resources, so its
            // default, pressed and disabled looks can differ from each other.
            case DISABLED_BUTTON:
                defaultStart = R.color.disabled_button_default_start;
                defaultEnd = R.color.disabled_button_default_end;
                pressedStart = R.color.disabled_button_pressed_start;
                pressedEnd = R.color.disabled_button_pressed_end;
                disabledStart = R.color.disabled_button_disabled_start;
                disabledEnd = R.color.disabled_button_disabled_end;
                defaultText = R.color.disabled_button_default_text;
                pressedText = R.color.disabled_button_pressed_text;
                disabledText = R.color.disabled_button_disabled_text;
                break;
            // Reached by any enum constant not listed above. The exception is not caught anywhere
            // in this class, so it aborts the whole map build, not just one entry.
            default:
                throw new IllegalStateException("Not implemented!");
        }

        // Element order here must match the indexes read in makeButtonColorsFromXml: three
        // gradient pairs first, then the three text colors.
        return new int[]{
                defaultStart,
                defaultEnd,
                pressedStart,
                pressedEnd,
                disabledStart,
                disabledEnd,
                defaultText,
                pressedText,
                disabledText
        };
    }

}
