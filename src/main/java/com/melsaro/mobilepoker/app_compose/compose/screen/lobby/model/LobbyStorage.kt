/*
 * Persists lobby preferences in the Lobby store of PokerStorage. These cover the selected
 * currency, the currency-balance toggle, the R2T global state and the auto-rebuy settings for cash
 * and tournament play. Each setting pairs a flow with an update method on the same key, and the
 * flow supplies a default when the key is unset. The currency balance and the R2T state also have
 * one-shot suspend readers that take the first value their flow emits.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.model

import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyIfCondition
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyThenAmount
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class LobbyStorage(
    private val storage: PokerStorage
) {

    /**
     * -1 marks no selected currency, and selectCurrency stores -1 for null, so a cleared selection
     * and a never-set one read the same.
     */
    val selectedCurrencyFlow: Flow<Int> = storage.dataStoreFlow(
        PokerStorage.StoreType.Lobby,
        KEY_SELECTED_CURRENCY,
        -1,
    )

    val showCurrencyBalanceFlow: Flow<Boolean> = storage.dataStoreFlow(
        PokerStorage.StoreType.Lobby,
        KEY_SHOW_CURRENCY_BALANCE,
        false,
    )

    /**
     * Stored as the Int value of a Run2TimesState and read as NotSet's value when unset.
     */
    val r2tGlobalStateFlow: Flow<Int> = storage.dataStoreFlow(
        PokerStorage.StoreType.Lobby,
        KEY_R2T_GLOBAL_STATE,
        Run2TimesState.NotSet.value,
    )

    val autoRebuyCashEnabledFlow: Flow<Boolean> = storage.dataStoreFlow(
        PokerStorage.StoreType.Lobby,
        KEY_AUTO_REBUY_CASH_ENABLED,
        false,
    )

    /**
     * The auto-rebuy condition and amount are likewise stored as Int values, defaulting to
     * OutOfChips and TableMaximum.
     */
    val autoRebuyIfConditionFlow: Flow<Int> = storage.dataStoreFlow(
        PokerStorage.StoreType.Lobby,
        KEY_AUTO_REBUY_IF_CONDITION,
        AutoRebuyIfCondition.OutOfChips.value,
    )

    val autoRebuyThenAmountFlow: Flow<Int> = storage.dataStoreFlow(
        PokerStorage.StoreType.Lobby,
        KEY_AUTO_REBUY_THEN_AMOUNT,
        AutoRebuyThenAmount.TableMaximum.value,
    )

    val autoRebuyTournamentEnabledFlow: Flow<Boolean> = storage.dataStoreFlow(
        PokerStorage.StoreType.Lobby,
        KEY_AUTO_REBUY_TOURNAMENT_ENABLED,
        false,
    )

    val autoRebuyTournamentDoubleEnabledFlow: Flow<Boolean> = storage.dataStoreFlow(
        PokerStorage.StoreType.Lobby,
        KEY_AUTO_REBUY_TOURNAMENT_DOUBLE_ENABLED,
        false,
    )

    val autoRebuyTournamentAddonEnabledFlow: Flow<Boolean> = storage.dataStoreFlow(
        PokerStorage.StoreType.Lobby,
        KEY_AUTO_REBUY_TOURNAMENT_ADDON_ENABLED,
        false,
    )

    fun selectCurrency(value: Int?) {
        storage.updateDataStore(
            PokerStorage.StoreType.Lobby,
            KEY_SELECTED_CURRENCY,
            value ?: -1,
        )
    }

    /**
     * Only the first emitted value is taken. firstOrNull yields null if the flow completes empty,
     * and false is then used, which matches the flow's default.
     */
    suspend fun showCurrencyBalance(): Boolean {
        return showCurrencyBalanceFlow.firstOrNull() ?: false
    }

    fun updateShowCurrencyBalance(value: Boolean) {
        storage.updateDataStore(
            PokerStorage.StoreType.Lobby,
            KEY_SHOW_CURRENCY_BALANCE,
            value,
        )
    }

    /**
     * Same one-shot read as showCurrencyBalance, falling back to NotSet's value.
     */
    suspend fun r2tGlobalState(): Int {
        return r2tGlobalStateFlow.firstOrNull() ?: Run2TimesState.NotSet.value
    }

    /**
     * Any Int is written without being checked against Run2TimesState values.
     */
    fun updateR2TGlobalState(value: Int) {
        storage.updateDataStore(
            PokerStorage.StoreType.Lobby,
            KEY_R2T_GLOBAL_STATE,
            value,
        )
    }

    fun updateAutoRebuyCashEnabled(value: Boolean) {
        storage.updateDataStore(
            PokerStorage.StoreType.Lobby,
            KEY_AUTO_REBUY_CASH_ENABLED,
            value,
        )
    }

    /**
     * The Int written here is read back by autoRebuyIfConditionFlow and is not validated against
     * AutoRebuyIfCondition values.
     */
    fun updateAutoRebuyIfCondition(value: Int) {
        storage.updateDataStore(
            PokerStorage.StoreType.Lobby,
            KEY_AUTO_REBUY_IF_CONDITION,
            value,
        )
    }

    fun updateAutoRebuyThenAmount(value: Int) {
        storage.updateDataStore(
            PokerStorage.StoreType.Lobby,
            KEY_AUTO_REBUY_THEN_AMOUNT,
            value,
        )
    }

    fun updateAutoRebuyTournamentEnabled(value: Boolean) {
        storage.updateDataStore(
            PokerStorage.StoreType.Lobby,
            KEY_AUTO_REBUY_TOURNAMENT_ENABLED,
            value,
        )
    }

    fun updateAutoRebuyTournamentDoubleEnabled(value: Boolean) {
        storage.updateDataStore(
            PokerStorage.StoreType.Lobby,
            KEY_AUTO_REBUY_TOURNAMENT_DOUBLE_ENABLED,
            value,
        )
    }

    fun updateAutoRebuyTournamentAddonEnabled(value: Boolean) {
        storage.updateDataStore(
            PokerStorage.StoreType.Lobby,
            KEY_AUTO_REBUY_TOURNAMENT_ADDON_ENABLED,
            value,
        )
    }
    /**
     * Each key is used by exactly one flow and one update method. Changing a string makes its flow
     * return the default instead of values saved under the old key.
     */
    companion object {
        private const val KEY_SELECTED_CURRENCY = "selected_currency_id"
        private const val KEY_SHOW_CURRENCY_BALANCE = "show_hide_currency_balance"
        private const val KEY_R2T_GLOBAL_STATE = "global_r2t_state"
        private const val KEY_AUTO_REBUY_CASH_ENABLED = "auto_rebuy_cash_enabled"
        private const val KEY_AUTO_REBUY_IF_CONDITION = "auto_rebuy_if_condition"
        private const val KEY_AUTO_REBUY_THEN_AMOUNT = "auto_rebuy_then_amount"
        private const val KEY_AUTO_REBUY_TOURNAMENT_ENABLED = "auto_rebuy_tournament_enabled"
        private const val KEY_AUTO_REBUY_TOURNAMENT_DOUBLE_ENABLED = "auto_rebuy_tournament_double_enabled"
        private const val KEY_AUTO_REBUY_TOURNAMENT_ADDON_ENABLED = "auto_rebuy_tournament_addon_enabled"
    }
}
