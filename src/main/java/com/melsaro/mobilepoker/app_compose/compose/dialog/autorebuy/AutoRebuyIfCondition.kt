/*
 * Maps stored integer codes 1 to 4 to auto-rebuy trigger conditions, and from() falls back to
 * OutOfChips for any unknown code.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy

enum class AutoRebuyIfCondition(val value: Int) {
    OutOfChips(1),
    FallUnderTableMin(2),
    FallUnderTableDefault(3),
    FallUnderTableMax(4);

    companion object {
        fun from(value: Int): AutoRebuyIfCondition {
            return entries.firstOrNull { it.value == value } ?: OutOfChips
        }
    }
}
