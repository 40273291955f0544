/*
 * Maps integer codes 0 to 2 to rebuy amounts, and from() returns TableMaximum for any unknown
 * code, such as 7.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy

enum class AutoRebuyThenAmount(val value: Int) {
    TableMinimum(0),
    TableDefault(1),
    TableMaximum(2);

    companion object {
        fun from(value: Int): AutoRebuyThenAmount {
            return entries.firstOrNull { it.value == value } ?: TableMaximum
        }
    }
}
