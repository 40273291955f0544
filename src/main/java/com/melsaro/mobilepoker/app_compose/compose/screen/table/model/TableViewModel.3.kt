package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import com.melsaro.lib.domain.model.SummarySnapshot
import com.melsaro.lib.domain.model.common.Summary
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.lib.util.TournamentUtil
import com.melsaro.mobilepoker.app_compose.compose.appmain.media.MediaStorage
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort
import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableUiSettingsState
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.joinTable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class TableViewModel(
    private val tableStorage: TableStorage,
    private val mediaStorage: MediaStorage,
) : RepoViewModel() {

    /**
     * This is a getter with no backing field, so reading _uiTableState, which is declared below,
     * causes no initialization-order problem.
     */
    val uiState: StateFlow<TableUiState> get() = _uiTableState
    private val _uiTableSettings = MutableStateFlow(TableUiSettingsState())
    private val _uiTableState = MutableStateFlow(TableUiState())

    fun selectTable(tableId: Int) {
        // Reselecting the active table keeps the current state, so its summary is not looked up
        // again.
        _uiTableState.update { uiState ->
            if (uiState.activeTable == tableId) uiState
            else uiState.copy(
                activeTable = tableId,
                summary = findSummary(tableId, summarySnapshot.value)
            )
        }
    }

    /**
     * Rings are searched first, and a ring matches only if it has a table attached. Tournaments
     * match when any of their tables has this id. The result is null when nothing matches.
     */
    private fun findSummary(tableId: Int, summaries: SummarySnapshot): Summary? {
        return summaries.rings.find { ring -> ring.details.id == tableId && ring.table != null }
            ?: summaries.tournaments.find { t ->
                t.tables?.any { it.id == tableId } == true
            }
    }

    /**
     * Updates allInConfirmation setting
     */
    fun updateAllInConfirmationSetting(enabled: Boolean) {
        tableStorage.updateAllInConfirmation(enabled)
    }

    /**
     * Updates always bring in values setting
     */
    fun updateAlwaysBringInSetting(enabled: Boolean) {
        tableStorage.updateAlwaysBringIn(enabled)
    }

    /**
     * Updates auto post big blind setting
     */
    fun updateAutoPostBBSetting(enabled: Boolean) {
        tableStorage.updateAutoPostBigBlind(enabled)
    }

    /**
     * Updates showing stacks in big blinds on ring tables
     */
    fun updateRingBBSetting(enabled: Boolean) {
        tableStorage.updateShowStackAsBigBlindRingStatus(enabled)
    }

    /**
     * Updates showing stacks in big blinds on tournament tables
     */
    fun updateTournamentBBSetting(enabled: Boolean) {
        tableStorage.updateShowStackAsBigBlindTournamentStatus(enabled)
    }

    /**
     * Updates keep screen on setting
     */
    fun updateKeepScreenOnSetting(enabled: Boolean) {
        tableStorage.updateKeepScreenOnStatus(enabled)
    }

    /**
     * Updates mute setting
     */
    fun updateMuteSetting(enabled: Boolean) {
        mediaStorage.updateTableMuteStatus(enabled)
    }

    /**
     * Updates never rabbit hunt setting
     */
    fun updateNeverRabbitHuntSetting(enabled: Boolean) {
        tableStorage.updateNeverRabbitHuntStatus(enabled)
    }

    /**
     * Updates always showing the empty seats setting
     */
    fun updateShowEmptySeatsSetting(enabled: Boolean) {
        tableStorage.updateShowEmptySeatStatus(enabled)
    }

    /**
     * Saves card sort state to table storage
     */
    fun updateCardSortState(cardSort: PlayerCardSort) {
        tableStorage.updateCardSortType(cardSort.value)
    }

    /**
     * Updates swipe to change table setting
     */
    fun updateSwipeTableSetting(enabled: Boolean) {
        tableStorage.updateSwipeToChangeTable(enabled)
    }

    /**
     * Updates warn when folding setting
     */
    fun updateWarnWhenFoldingSetting(enabled: Boolean) {
        tableStorage.updateWarnFoldStatus(enabled)
    }

    /**
     * Updates time bank setting
     */
    fun updateTimeBankState(tableId: Int, timeBankSetting: TimeBankSetting) {
        // Time bank settings are stored per table and per account.
        val accountId =
            accountSnapshot.value.details.id
        tableStorage.updateTimeBankSettings(tableId, accountId, timeBankSetting.value)
    }

    fun toggleAof(tableId: Int) {
        val accountId =
            accountSnapshot.value.details.id
        // The new value is the inverse of the current settings flag. It is saved locally for this
        // table and account, then sent to the server.
        val newState = _uiTableSettings.value.aofEnabled.not()
        tableStorage.updateAof(tableId, accountId, newState)
        sendRequest { repository.updateAof(tableId, newState) }
    }

    fun updateStraddle(tableId: Int, isStraddleOn: Boolean) {
        sendRequest { repository.updateStraddle(tableId, isStraddleOn) }
    }

    fun openDealerTipDialog() {
        _uiTableState.update { it.copy(dealerTipDialog = true) }
    }

    fun dismissDealerTipDialog() {
        _uiTableState.update { it.copy(dealerTipDialog = false) }
    }

    fun tipDealerToStrip(tableId: Int, amount: Long) {
        // The tip dialog is closed right after the request is issued, whatever its outcome.
        sendRequest { repository.tipDealerToStrip(tableId, amount) }
        dismissDealerTipDialog()
    }

    fun tipDealerToReplace(tableId: Int, amount: Long) {
        sendRequest { repository.tipDealerToReplace(tableId, amount) }
        dismissDealerTipDialog()
    }

    fun openBuyChips(tableId: Int, pauseEndTimestampMillis: Long? = null) {
        val currentState = _uiTableState.value
        // Nothing opens unless the local player is seated at the table.
        val player = currentState.players.find { it.isMe } ?: return
        val accountCashBalance = currentState.accountCashBalance
        when (val summary = currentState.summary) {
            is Ring -> {
                val ringDetails = summary.details
                val scale = ringDetails.bigBlind
                // minAmountToSit, maxAmountToSit and defaultAmountToSit are counts of big blinds,
                // so each is multiplied by bigBlind. For example, bigBlind 20 and minAmountToSit
                // 40 gives 800.
                val minSitAmount = ringDetails.minAmountToSit * scale
                val tableBalance = player.funds

                // Deposit is offered instead of a buy-in only when the account cannot cover the
                // minimum sit amount and either the table stack is empty or the account is empty.
                // For example, a 0 table balance and a cash balance below minSitAmount leads here.
                if (accountCashBalance < minSitAmount && (tableBalance <= 0L || accountCashBalance <= 0L)) {
                    _uiTableState.update {
                        it.copy(
                            buyChipsDialogState = BuyChipsDialogState.DepositNow(
                                tableId = tableId,
                                currency = ringDetails.currency,
                                minSitAmount = minSitAmount,
                                allowDepositAndLeaveSeat = repository.gatewaySnapshot.value.deposits.isNotEmpty(),
                            )
                        )
                    }
                } else {
                    // The min and max are top-ups, so chips already on the table are subtracted.
                    // With min 800, max 2000 and tableBalance 300, the range starts as 500 to
                    // 1700.
                    var minSafeBuyIn = minSitAmount - tableBalance
                    var maxSafeBuyIn = ringDetails.maxAmountToSit * scale - tableBalance
                    // The default is not reduced by tableBalance. It is only capped at the final
                    // maxSafeBuyIn below.
                    var defaultSafeBuyIn = ringDetails.defaultAmountToSit * scale
                    // This uses minSafeBuyIn before the clamps below, so it compares the account
                    // balance with the full top-up needed.
                    val autoDeposit = tableBalance > 0L && accountCashBalance < minSafeBuyIn

                    // The clamps run in this order. Because the one-big-blind floor comes after
                    // the balance clamp, minSafeBuyIn can end above accountCashBalance. For
                    // example, a balance of 10 with bigBlind 20 gives a min of 20.
                    if (minSafeBuyIn > accountCashBalance) {
                        minSafeBuyIn = accountCashBalance
                    }
                    if (minSafeBuyIn < scale && maxSafeBuyIn > scale) {
                        minSafeBuyIn = scale
                    }
                    // When both bounds are under one big blind, the min becomes scale minus
                    // maxSafeBuyIn. For example, scale 20 and max 5 gives a min of 15.
                    if (minSafeBuyIn < scale && maxSafeBuyIn < scale) {
                        minSafeBuyIn = scale - maxSafeBuyIn
                    }
                    if (maxSafeBuyIn > accountCashBalance) {
                        maxSafeBuyIn = accountCashBalance
                    }
                    if (defaultSafeBuyIn > maxSafeBuyIn) {
                        defaultSafeBuyIn = maxSafeBuyIn
                    }

                    _uiTableState.update {
                        it.copy(
                            buyChipsDialogState = BuyChipsDialogState.RingBuyChips(
                                tableId = tableId,
                                currency = ringDetails.currency,
                                minAmountToSit = minSafeBuyIn,
                                maxAmountToSit = maxSafeBuyIn,
                                defaultAmountToSit = defaultSafeBuyIn,
                                tableBalance = tableBalance,
                                autoDeposit = autoDeposit,
                                accountCashBalance = accountCashBalance,
                                pauseEndTimestampMillis = pauseEndTimestampMillis,
                            )
                        )
                    }
                }
            }

            is Tournament -> {
                val details = summary.details

                // The rebuy dialog is silently skipped when the cash balance is below the rebuy
                // fee.
                if (accountCashBalance < details.rebuyFee) {
                    return
                }
                // During a pause the rebuy is offered only if the tournament allows it.
                pauseEndTimestampMillis?.let {
                    if (!TournamentUtil.canRebuy(details, player)) return
                }
                _uiTableState.update {
                    it.copy(
                        buyChipsDialogState = BuyChipsDialogState.TournamentRebuy(
                            tableId = tableId,
                            details = details,
                            isDoubleReBuyAvailable = TournamentUtil.doubleReBuyAvailable(
                                details,
                                accountCashBalance,
                                player.funds
                            ),
                            pauseEndTimestampMillis = pauseEndTimestampMillis,
                            tournamentPauseReceivedAtMillis = currentState.pauseReceivedAtMillis,
                        )
                    )
                }
            }

            else -> return

        }
    }

    fun dismissBuyChipsDialog() {
        _uiTableState.update { it.copy(buyChipsDialogState = null) }
    }

    fun submitRingBuyChips(tableId: Int, amount: Long) {
        sendRequest { repository.buyChips(tableId, amount) }
        // The buy-in amount is sent first, then the confirmation. The dialog closes without
        // checking either result.
        sendRequest { repository.confirmRingBuyChips(tableId) }
        dismissBuyChipsDialog()
    }

    /** hasMoneyOnTable - if table balance have money, player will be set to the Ready state. Otherwise, set to the LeaveSeat state. */
    fun cancelRingBuyChips(tableId: Int, hasMoneyOnTable: Boolean) {
        val status = if (hasMoneyOnTable) PlayerStatus.Ready else PlayerStatus.LeaveSeat
        sendRequest { repository.changePlayerStatus(tableId, status) }
        dismissBuyChipsDialog()
    }

    fun leaveSeatFromDeposit(tableId: Int) {
        sendRequest { repository.leaveSeat(tableId) }
        dismissBuyChipsDialog()
    }

    fun submitTournamentRebuy(tableId: Int, tournamentId: Int, isDouble: Boolean) {
        sendRequest { repository.tournamentRebuy(isDouble, tableId, tournamentId) }
        dismissBuyChipsDialog()
    }

    fun rejectTournamentRebuy(tableId: Int, tournamentId: Int) {
        sendRequest { repository.rejectTournamentRebuy(tableId, tournamentId) }
        dismissBuyChipsDialog()
    }

    fun updateR2TState(tableId: Int, r2t: Run2TimesState) {
        sendRequest { repository.updateRun2Times(tableId, r2t) }
    }

    fun updateJumpToTableSetting(enabled: Boolean) {
        sendRequest { repository.updateJumpToTable(enabled) }
    }

    fun changeAutoMuckSetting(enabled: Boolean) {
        sendRequest { repository.updateAutoMuck(enabled) }
    }

    /**
     * Seating applies only when the current summary is a Ring. Auto-rebuy settings are sent only
     * when that ring has a table.
     */
    fun takeSeat(rank: Int) {
        (uiState.value.summary as? Ring)?.let { ring ->
            repository.joinTable(ring, rank)
            ring.table?.let { table ->
                sendCashAutoRebuySettings(table.id)
            }
        }
    }

    private fun sendCashAutoRebuySettings(tableId: Int) {
        _uiTableSettings.value.let { settings ->
            sendRequest { repository.sendCashAutoRebuySettings(tableId, settings) }
        }
    }

    fun toggleBountyValueVisibility() {
        // Nothing changes when there is no extended player data to toggle.
        _uiTableState.update { uiState ->
            uiState.playerExtendedData?.let {
                val updatedIsBountyValueVisible = !it.isBountyValueVisible
                uiState.copy(
                    playerExtendedData = it.copy(
                        isBountyValueVisible = updatedIsBountyValueVisible,
                    )
                )
            } ?: uiState
        }
    }

    fun sendBid(tableId: Int, handNumber: Int, amount: Long) {
        sendRequest { repository.sendBid(tableId, handNumber, amount) }
    }

    fun sendFold(tableId: Int, handNumber: Int) {
        sendRequest { repository.sendFold(tableId, handNumber) }
    }

    /**
     * The raise amount is stored as given, with no bounds check here.
     */
    fun changeRaiseAmount(amount: Long) {
        _uiTableState.update { uiState ->
            uiState.copy(raiseAmount = amount)
        }
    }
}
