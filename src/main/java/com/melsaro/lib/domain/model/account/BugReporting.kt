/*
 * Maps integer bug reporting codes to enum entries.
 */
package com.melsaro.lib.domain.model.account

enum class BugReporting(val value: Int) {
    Disabled(1),
    Enabled(2),
    Blocked(3);

    companion object {
        fun from(value: Int): BugReporting {
            // Any unknown code, including 0, resolves to Disabled.
            return BugReporting.entries.find { it.value == value } ?: Disabled
        }
    }
}
