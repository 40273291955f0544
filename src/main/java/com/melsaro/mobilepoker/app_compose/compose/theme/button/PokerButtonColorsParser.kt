/*
 * Turns the flat colour properties of a ThemeColors instance into one PokerButtonColors per
 * PokerButtonType, each holding default, pressed and disabled gradients with their text colours.
 * make is the entry point: for every listed type it calls makeButtonColors, which asks
 * getColorsForButton for a nine-entry list and splits it by fixed index into the three gradients.
 * The list order is a contract between these two private methods, so the index layout must match
 * in both. The object keeps no state; each call reads themeColors afresh and builds a new map.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.button

import androidx.compose.ui.graphics.Color
import com.melsaro.mobilepoker.app_compose.compose.theme.color.ThemeColors

/**
 * Holds no fields, so results depend only on the ThemeColors passed in.
 */
object PokerButtonColorsParser {

    /**
     * Builds the map eagerly, reading all eleven types' colours at once. The keys are written out
     * by hand rather than taken from PokerButtonType.entries, so a newly added type still compiles
     * here but is missing from the map until a line is added, and lookups for it then return null.
     * A fresh mutable HashMap is returned on each call, so a caller changing it does not affect
     * later calls.
     */
    fun make(themeColors: ThemeColors): HashMap<PokerButtonType, PokerButtonColors> {
        return hashMapOf(
            PokerButtonType.TableLeft1 to makeButtonColors(PokerButtonType.TableLeft1, themeColors),
            PokerButtonType.TableLeft2 to makeButtonColors(PokerButtonType.TableLeft2, themeColors),
            PokerButtonType.TableLeft3 to makeButtonColors(PokerButtonType.TableLeft3, themeColors),
            PokerButtonType.TableLeft4 to makeButtonColors(PokerButtonType.TableLeft4, themeColors),

            PokerButtonType.TableRight1 to makeButtonColors(PokerButtonType.TableRight1, themeColors),
            PokerButtonType.TableRight2 to makeButtonColors(PokerButtonType.TableRight2, themeColors),
            PokerButtonType.TableRight3 to makeButtonColors(PokerButtonType.TableRight3, themeColors),

            PokerButtonType.Main to makeButtonColors(PokerButtonType.Main, themeColors),
            PokerButtonType.Accent to makeButtonColors(PokerButtonType.Accent, themeColors),
            PokerButtonType.Red to makeButtonColors(PokerButtonType.Red, themeColors),
            PokerButtonType.Disabled to makeButtonColors(PokerButtonType.Disabled, themeColors),
        )
    }

    /**
     * Maps list positions to states: indices 0 and 1 are the default gradient's start and end, 2
     * and 3 are pressed, 4 and 5 are disabled, while the text colours come last at 6, 7 and 8
     * rather than beside their gradients. For TableLeft1, colors[6] is
     * table_button_left_1_default_text, which becomes defaultButtonColor.textColor. A list shorter
     * than nine entries would throw IndexOutOfBoundsException here.
     */
    private fun makeButtonColors(type: PokerButtonType, themeColors: ThemeColors): PokerButtonColors {
        val colors = getColorsForButton(type, themeColors)
        return PokerButtonColors(
            defaultButtonColor = PokerButtonColorGradient(
                startColor = colors[0],
                endColor = colors[1],
                textColor = colors[6]
            ),
            pressedButtonColor = PokerButtonColorGradient(
                startColor = colors[2],
                endColor = colors[3],
                textColor = colors[7]
            ),
            disabledButtonColor = PokerButtonColorGradient(
                startColor = colors[4],
                endColor = colors[5],
                textColor = colors[8]
            ),
        )
    }

    /**
     * Returns exactly nine colours for every type: the gradient pairs in the order default,
     * pressed, disabled, followed by the three text colours in the same state order.
     * makeButtonColors depends on this order, so entries must not be reordered or dropped. Because
     * when is used as an expression over the enum with no else branch, the compiler rejects this
     * function if any PokerButtonType is left without a branch.
     */
    private fun getColorsForButton(buttonType: PokerButtonType, themeColors: ThemeColors): List<Color> {
        return when(buttonType) {
            // Each branch follows the same nine-entry layout and differs only in which ThemeColors
            // property prefix it reads.
            PokerButtonType.TableLeft1 -> listOf(
                themeColors.table_button_left_1_default_start,
                themeColors.table_button_left_1_default_end,

                themeColors.table_button_left_1_pressed_start,
                themeColors.table_button_left_1_pressed_end,

                themeColors.table_button_left_1_disabled_start,
                themeColors.table_button_left_1_disabled_end,

                themeColors.table_button_left_1_default_text,
                themeColors.table_button_left_1_pressed_text,
                themeColors.table_button_left_1_disabled_text,
            )
            PokerButtonType.TableLeft2 -> listOf(
                themeColors.table_button_left_2_default_start,
                themeColors.table_button_left_2_default_end,

                themeColors.table_button_left_2_pressed_start,
                themeColors.table_button_left_2_pressed_end,

                themeColors.table_button_left_2_disabled_start,
                themeColors.table_button_left_2_disabled_end,

                themeColors.table_button_left_2_default_text,
                themeColors.table_button_left_2_pressed_text,
                themeColors.table_button_left_2_disabled_text,
            )
            PokerButtonType.TableLeft3 -> listOf(
                themeColors.table_button_left_3_default_start,
                themeColors.table_button_left_3_default_end,

                themeColors.table_button_left_3_pressed_start,
                themeColors.table_button_left_3_pressed_end,

                themeColors.table_button_left_3_disabled_start,
                themeColors.table_button_left_3_disabled_end,

                themeColors.table_button_left_3_default_text,
                themeColors.table_button_left_3_pressed_text,
                themeColors.table_button_left_3_disabled_text,
            )
            PokerButtonType.TableLeft4 -> listOf(
                themeColors.table_button_left_4_default_start,
                themeColors.table_button_left_4_default_end,

                themeColors.table_button_left_4_pressed_start,
                themeColors.table_button_left_4_pressed_end,

                themeColors.table_button_left_4_disabled_start,
                themeColors.table_button_left_4_disabled_end,

                themeColors.table_button_left_4_default_text,
                themeColors.table_button_left_4_pressed_text,
                themeColors.table_button_left_4_disabled_text,
            )
            // The right-side table buttons have three variants, against four on the left.
            PokerButtonType.TableRight1 -> listOf(
                themeColors.table_button_right_1_default_start,
                themeColors.table_button_right_1_default_end,

                themeColors.table_button_right_1_pressed_start,
                themeColors.table_button_right_1_pressed_end,

                themeColors.table_button_right_1_disabled_start,
                themeColors.table_button_right_1_disabled_end,

                themeColors.table_button_right_1_default_text,
                themeColors.table_button_right_1_pressed_text,
                themeColors.table_button_right_1_disabled_text,
            )
            PokerButtonType.TableRight2 -> listOf(
                themeColors.table_button_right_2_default_start,
                themeColors.table_button_right_2_default_end,

                themeColors.table_button_right_2_pressed_start,
                themeColors.table_button_right_2_pressed_end,

                themeColors.table_button_right_2_disabled_start,
                themeColors.table_button_right_2_disabled_end,

                themeColors.table_button_right_2_default_text,
                themeColors.table_button_right_2_pressed_text,
                themeColors.table_button_right_2_disabled_text,
            )
            PokerButtonType.TableRight3 -> listOf(
                themeColors.table_button_right_3_default_start,
                themeColors.table_button_right_3_default_end,

                themeColors.table_button_right_3_pressed_start,
                themeColors.table_button_right_3_pressed_end,

                themeColors.table_button_right_3_disabled_start,
                themeColors.table_button_right_3_disabled_end,

                themeColors.table_button_right_3_default_text,
                themeColors.table_button_right_3_pressed_text,
                themeColors.table_button_right_3_disabled_text,
            )

            // The non-table types keep the same layout under their own prefixes.
            PokerButtonType.Main -> listOf(
                themeColors.main_button_default_start,
                themeColors.main_button_default_end,

                themeColors.main_button_pressed_start,
                themeColors.main_button_pressed_end,

                themeColors.main_button_disabled_start,
                themeColors.main_button_disabled_end,

                themeColors.main_button_default_text,
                themeColors.main_button_pressed_text,
                themeColors.main_button_disabled_text,
            )
            PokerButtonType.Accent -> listOf(
                themeColors.accent_button_default_start,
                themeColors.accent_button_default_end,

                themeColors.accent_button_pressed_start,
                themeColors.accent_button_pressed_end,

                themeColors.accent_button_disabled_start,
                themeColors.accent_button_disabled_end,

                themeColors.accent_button_default_text,
                themeColors.accent_button_pressed_text,
                themeColors.accent_button_disabled_text,
            )
            PokerButtonType.Red -> listOf(
                themeColors.red_button_default_start,
                themeColors.red_button_default_end,

                themeColors.red_button_pressed_start,
                themeColors.red_button_pressed_end,

                themeColors.red_button_disabled_start,
                themeColors.red_button_disabled_end,

                themeColors.red_button_default_text,
                themeColors.red_button_pressed_text,
                themeColors.red_button_disabled_text,
            )
            // The Disabled type still has its own pressed and disabled states, so it also needs
            // all nine entries; its disabledButtonColor is built from
            // disabled_button_disabled_start and disabled_button_disabled_end.
            PokerButtonType.Disabled -> listOf(
                themeColors.disabled_button_default_start,
                themeColors.disabled_button_default_end,

                themeColors.disabled_button_pressed_start,
                themeColors.disabled_button_pressed_end,

                themeColors.disabled_button_disabled_start,
                themeColors.disabled_button_disabled_end,

                themeColors.disabled_button_default_text,
                themeColors.disabled_button_pressed_text,
                themeColors.disabled_button_disabled_text,
            )
        }
    }

}
