/*
 * Maps integer time bank codes to settings: -1 means never, 0 means always, and 1, 2, 5 and 10
 * match the numbers in the BB names.
 */
package com.melsaro.lib.domain.model.table.common

enum class TimeBankSetting(val value: Int) {
    TIME_BANK_NEVER(-1),
    TIME_BANK_ALWAYS(0),
    TIME_BANK_1BB(1),
    TIME_BANK_2BB(2),
    TIME_BANK_5BB(5),
    TIME_BANK_10BB(10);

    companion object {
        private val map = TimeBankSetting.entries.associateBy { it.value }

        /**
         * Unknown codes such as 3 throw IllegalStateException.
         */
        fun from(value: Int): TimeBankSetting =
            map[value] ?: throw IllegalStateException("Unknown Time Bank Setting value: $value")
    }
}
