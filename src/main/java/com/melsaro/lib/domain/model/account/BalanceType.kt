/*
 * Maps integer balance codes, all distinct powers of two, to enum entries.
 */
package com.melsaro.lib.domain.model.account

enum class BalanceType(val value: Int) {
    Cash(1),
    CashOnTable(2),
    CashOnHold(4),
    CashIncome(8),
    CashOnCasino(16),
    Emotikens(64),
    CashOnRegisteredTournaments(128),
    CashOnRunningTournaments(256),
    Points(512);

    companion object {
        fun from(value: Int): BalanceType {
            // Only exact matches resolve, so a combined value like 3 throws rather than decoding
            // as flags.
            return BalanceType.entries.find { it.value == value }
                ?: throw IllegalArgumentException("Unknown balance: ${value}")
        }
    }
}
