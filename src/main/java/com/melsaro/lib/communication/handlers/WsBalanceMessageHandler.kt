/*
 * Applies balance, emoticon, deposit and purchase messages from the server to the shared account
 * state. Most handlers pass a per-balance transform to updateBalances. Each transform picks the
 * entries to change by currency id, and sometimes also by BalanceType, and returns every other
 * entry unchanged. handlePlayerBalance instead inserts or replaces one entry keyed by currency and
 * type. The numeric fields value, value2 and value3 carry different meanings in each message, so
 * each handler reads them differently.
 */
package com.melsaro.lib.communication.handlers

import com.melsaro.lib.communication.ws.response.data.servermsgdata.ServerMessage
import com.melsaro.lib.core.extensions.updateBalances
import com.melsaro.lib.core.extensions.updateGifEmoticons
import com.melsaro.lib.core.extensions.updateTextEmoticons
import com.melsaro.lib.core.extensions.sendNotification
import com.melsaro.lib.core.repository.RepositoryImpl
import com.melsaro.lib.domain.model.account.Balance
import com.melsaro.lib.domain.model.account.BalanceType
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.notification.ErrorType
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.common.ChargeType
import kotlinx.coroutines.flow.update

class WsBalanceMessageHandler(repository: RepositoryImpl) {

    /**
     * Shared snapshot. Every handler reads its mutable side on each call.
     */
    private val pokerSnapshot = repository.pokerSnapshot

    fun handleBuyEmotikenPackage(messageResponse: ServerMessage) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // value3 names the currency that paid, and only its Cash balance takes value2. The
        // emotiken balance takes value. The payment test runs first, so an entry matching both
        // tests receives value2.
        pokerMutableSnapshot.accountSnapshot.updateBalances { value ->
            val isPaymentBalance = (value.currencyId == messageResponse.value3.toInt() && value.type == BalanceType.Cash)
            // Currency 255 holds the emotiken balance.
            val isEmotikenBalance = (value.currencyId == Currency.VIRTUAL_CURRENCY_ID)

            if (isPaymentBalance) {
                value.copy(value = messageResponse.value2)
            } else if (isEmotikenBalance) {
                value.copy(value = messageResponse.value)
            } else {
                value
            }
        }
        // The success notification is sent with no condition, after the balances have been
        // rewritten.
        pokerMutableSnapshot.notificationSnapshot.sendNotification(
            NotificationType.BuyEmoticon(
                isSuccess = true
            )
        )
    }

    fun handleChangedRabbitHunting(messageResponse: ServerMessage) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // Nothing changes unless the charged amount in value2 is positive. A zero or negative
        // charge leaves every balance as it is.
        val chargedAmount = messageResponse.value2
        val type = messageResponse.value.toInt()

        if (chargedAmount > 0) {
            val currencyId = messageResponse.value3.toInt()
            // The charge type decides which balance is rewritten. Free touches nothing, Currency
            // and BigBlind change the Cash balance of the currency in value3, and Emotikens
            // changes the virtual currency balance.
            when (ChargeType.from(type)) {
                ChargeType.Free -> Unit
                ChargeType.Currency, ChargeType.BigBlind -> {
                    pokerMutableSnapshot.accountSnapshot.updateBalances { value ->
                        if (value.currencyId == currencyId && value.type == BalanceType.Cash) {
                            value.copy(value = messageResponse.value)
                        } else {
                            value
                        }
                    }
                }
                ChargeType.Emotikens ->  {
                    pokerMutableSnapshot.accountSnapshot.updateBalances { balance ->
                        if (balance.currencyId == Currency.VIRTUAL_CURRENCY_ID) {
                            balance.copy(
                                value = messageResponse.value
                            )
                        } else {
                            balance
                        }
                    }
                }
            }
        }
    }

    fun handleEmoticonUnlock(messageResponse: ServerMessage) {
        val pokerMutableSnapshot = pokerSnapshot.mutable

        // The emotiken balance is set before the emoticons are unlocked. Entries of any other
        // currency are returned unchanged.
        pokerMutableSnapshot.accountSnapshot.updateBalances {
            it.takeIf { balance -> balance.currencyId == Currency.VIRTUAL_CURRENCY_ID }
                ?.copy(value = messageResponse.value)
                ?: it
        }
        // value2 holds the emoticon id. Both the gif and the text emoticon lists are searched, so
        // a matching id is unlocked in whichever list holds it. If no entry matches, both lists
        // stay unchanged.
        pokerMutableSnapshot.accountSnapshot.updateGifEmoticons {
            it.takeIf { emoticon ->
                emoticon.id == messageResponse.value2.toInt()
            }?.copy(
                isLocked = false
            ) ?: it
        }
        pokerMutableSnapshot.accountSnapshot.updateTextEmoticons {
            it.takeIf { emoticon ->
                emoticon.id == messageResponse.value2.toInt()
            }?.copy(
                isLocked = false
            ) ?: it
        }
    }

    fun handleExtraEmoticonCharged(messageResponse: ServerMessage) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        pokerMutableSnapshot.accountSnapshot.updateBalances {
            // takeUnless with != keeps balances whose currency equals value3. Every balance type
            // of that currency gets the new value, not only Cash.
            it.takeUnless { balance ->
                balance.currencyId != messageResponse.value3.toInt()
            }?.copy(value = messageResponse.value)
                ?: it
        }
    }

    /**
     * Takes no message. It always reports a successful purchase.
     */
    fun handleCurrencyPackageBought() {
        pokerSnapshot.mutable.notificationSnapshot.sendNotification(
            NotificationType.BuyCurrencyPackage(isSuccess = true)
        )
    }

    fun handlePlayerBalance(messageResponse: ServerMessage) {
        val pokerMutableSnapshot = pokerSnapshot.mutable
        // value2 names the currency. A message for a currency that is missing from
        // currencySnapshot is ignored, so no balance is created for it.
        val currency = pokerMutableSnapshot.currencySnapshot.value.currencies.find {
            it.id == messageResponse.value2.toInt()
        }

        if (currency != null) {
            pokerMutableSnapshot.accountSnapshot.update { value ->
                val type = messageResponse.values?.get(0)?.toInt() ?: 0
                val balanceType = BalanceType.from(type)

                // This is an upsert keyed by currency and type. For example, an existing (currency
                // 2, Cash) entry has its value replaced, while the first message for currency 2
                // with another type appends a new Balance.
                val index = value.balances.indexOfFirst { balance ->
                    balance.currencyId == currency.id && balance.type == balanceType
                }
                val newBalances = if (index >= 0) {
                    value.balances.toMutableList().apply {
                        this[index] = this[index].copy(value = messageResponse.value)
                    }
                } else {
                    value.balances + Balance(
                        currencyId = currency.id,
                        type = balanceType,
                        value = messageResponse.value
                    )
                }

                value.copy(balances = newBalances)
            }
        }
    }

    fun handleInitiateDeposit(messageResponse: ServerMessage) {
        // A null text becomes an empty url. The errorCode is mapped to an ErrorType, and the
        // notification is sent either way.
        pokerSnapshot.mutable.notificationSnapshot.sendNotification(
            NotificationType.InitiateDeposit(
                url = messageResponse.text.orEmpty(),
                error = ErrorType.from(messageResponse.errorCode)
            )
        )
    }
}
