/*
 * Lists the transaction filter categories, each with a numeric id and a server string. The from
 * function resolves an id through a map built once from entries.
 */
package com.melsaro.lib.core.extensions

enum class TransactionType(val id: Long, val serverValue: String) {
    BALANCE(0, "Balance"),
    DEPOSITS(1, "Deposits"),
    WITHDRAWALS(2, "Withdrawals"),
    CASH_GAMES(3, "CashGames"),
    TOURNAMENTS(4, "Tournaments"),
    CASINO(5, "Casino"),
    EXTRA(6, "Extra");

    companion object {
        internal val map: Map<Long, TransactionType> = entries.associateBy(TransactionType::id)

        fun from(value: Long): TransactionType {
            return map[value]
                ?: error("Unknown Transaction Category Type value: $value")
        }
    }
}
