/*
 * Names each themed button style and converts two external keys, a string name and an integer
 * index, into those styles.
 */
package com.melsaro.mobilepoker.app_compose.compose.theme.button

enum class PokerButtonType(private val realButtonName: String) {
    TableLeft1("table_button_left_1"),
    TableLeft2("table_button_left_2"),
    TableLeft3("table_button_left_3"),
    TableLeft4("table_button_left_4"),
    TableRight1("table_button_right_1"),
    TableRight2("table_button_right_2"),
    TableRight3("table_button_right_3"),
    Main("main_button"),
    Accent("accent_button"),
    Red("red_button"),
    Disabled("disabled_button");

    companion object {
        /**
         * Matches the exact string given to each constant, such as "main_button" for Main; an
         * unknown value makes first throw NoSuchElementException.
         */
        fun from(value: String) = entries.first { it.realButtonName == value }

        /**
         * Index order is not declaration order: 0 is Main and 2 is TableLeft1, whose ordinal is 0,
         * so ordinal cannot replace this table. Indices outside 0..10 throw
         * IllegalArgumentException with no message.
         */
        fun fromAttr(index: Int): PokerButtonType {
            return when (index) {
                0 -> PokerButtonType.Main
                1 -> PokerButtonType.Accent
                2 -> PokerButtonType.TableLeft1
                3 -> PokerButtonType.TableLeft2
                4 -> PokerButtonType.TableLeft3
                5 -> PokerButtonType.TableLeft4
                6 -> PokerButtonType.TableRight1
                7 -> PokerButtonType.TableRight2
                8 -> PokerButtonType.TableRight3
                9 -> PokerButtonType.Red
                10 -> PokerButtonType.Disabled
                else -> throw IllegalArgumentException()
            }
        }
    }
}
