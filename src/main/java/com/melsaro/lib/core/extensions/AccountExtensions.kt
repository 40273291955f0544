/*
 * Reads and rewrites an account snapshot held in a MutableStateFlow. The update helpers map one
 * list of the current snapshot and swap in a copy through update. Update retries its lambda when
 * another writer changes the value first, so a transform can run more than once.
 */
package com.melsaro.lib.core.extensions

import com.melsaro.lib.domain.model.AccountSnapshot
import com.melsaro.lib.domain.model.account.Balance
import com.melsaro.lib.domain.model.account.BalanceType
import com.melsaro.lib.domain.model.packages.Emoticon

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun MutableStateFlow<AccountSnapshot>.myId(): Int {
    return value.details.id
}

/**
 * Returns the first Cash balance for the currency. A null currencyId matches nothing, so the loop
 * finishes and the result is null.
 */
fun MutableStateFlow<AccountSnapshot>.findCashBalance(currencyId: Int?): Balance? {
    for (balance in value.balances) {
        if (currencyId != null) {
            if (balance.currencyId == currencyId && balance.type == BalanceType.Cash) {
                return balance
            }
        }
    }
    return null
}

/**
 * Updates specific balance by currency id using the provided transformation.
 */
fun MutableStateFlow<AccountSnapshot>.updateBalance(currencyId: Int, function: (Balance) -> Balance) {
    // Transforms every balance with this currency id, whatever its type, so a Cash balance and a
    // non-Cash balance in the same currency both change.
    update { s ->
        val updated = s.balances.map { if (it.currencyId == currencyId) function(it) else it }.toMutableList()
        s.copy(balances = updated)
    }
}

internal inline fun MutableStateFlow<AccountSnapshot>.updateBalances(function: (Balance) -> Balance) {
    update { s ->
        val updated = s.balances.map { function(it) }.toMutableList()
        s.copy(balances = updated)
    }
}

internal inline fun MutableStateFlow<AccountSnapshot>.updateGifEmoticons(function: (Emoticon) -> Emoticon) {
    update { s ->
        val updated = s.gifEmoticons.map { function(it) }.toMutableList()
        s.copy(gifEmoticons = updated)
    }
}

internal inline fun MutableStateFlow<AccountSnapshot>.updateTextEmoticons(function: (Emoticon) -> Emoticon) {
    update { s ->
        val updated = s.textEmoticons.map { function(it) }.toMutableList()
        s.copy(textEmoticons = updated)
    }
}
