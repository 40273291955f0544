/*
 * Maps the integers 0 and 1 to the disabled and enabled time bank states.
 */
package com.melsaro.lib.domain.model.table.common

enum class TimeBankSettingEnabled(val value: Int) {
    TIME_BANK_DISABLED(0),
    TIME_BANK_ENABLED(1);

    companion object {
        private val map = TimeBankSettingEnabled.entries.associateBy { it.value }

        /**
         * Any other integer, such as 2, throws IllegalStateException instead of being treated as
         * enabled.
         */
        fun from(value: Int): TimeBankSettingEnabled =
            map[value]
                ?: throw IllegalStateException("Unknown Time Bank Setting Enabled value: $value")
    }
}
