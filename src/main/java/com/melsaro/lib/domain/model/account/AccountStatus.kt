/*
 * Maps integer account status codes to enum entries.
 */
package com.melsaro.lib.domain.model.account

enum class AccountStatus(val value: Int) {
    Unverified(0),
    Pending(1),
    Verified(2);

    companion object {
        fun from(value: Int): AccountStatus {
            // Unknown codes, such as 7, fall back to Unverified instead of failing.
            return AccountStatus.entries.find { it.value == value } ?: Unverified
        }
    }
}
