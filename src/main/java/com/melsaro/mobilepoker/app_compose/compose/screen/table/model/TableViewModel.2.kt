package com.melsaro.mobilepoker.app_compose.compose.screen.table.model

import androidx.lifecycle.viewModelScope
import com.melsaro.lib.domain.Repository
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.Details
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus
import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.lib.domain.model.table.tournament.spell.BountySpellVariant
import com.melsaro.lib.domain.model.account.BalanceType
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.ring.RingDetails
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.lib.util.TournamentUtil
import com.melsaro.mobilepoker.app_compose.app.AppController
import com.melsaro.mobilepoker.app_compose.compose.dialog.allin.AllInConfirmAction
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyIfCondition
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuyThenAmount
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.PreActionSlot
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.isCardReplaceAdjacent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerChipsGainedEvent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerWin72Event
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.SeatSide
import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableUiSettingsState
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.RepoViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// View model of the table screen: folds repository and storage flows (settings, account,
// packages, notifications and table state) into the table UI state.
class TableViewModel(
    repository: Repository,
    appController: AppController,
) : RepoViewModel(repository) {
    /**
     * Starts at -1 so the first snapshot with any active table runs the per-table setup in the
     * uiState collector.
     */
    private var activeTableId = -1
    /**
     * These three maps hold one collector per table id. The shown code only adds entries, so
     * returning to a table already visited reuses its running collector instead of starting
     * another.
     */
    private var aofJobs: HashMap<Int, Job> = hashMapOf()
    private var r2tJobs: HashMap<Int, Job> = hashMapOf()
    private var chipSliderJobs: HashMap<Int, Job> = hashMapOf()
    /**
     * Last seen funds per player id on the active table. A player's first sighting only records
     * funds, so no gain event is raised for chips a player already had.
     */
    private var previousFunds: HashMap<Int, Long> = hashMapOf()
    /**
     * -1 makes the first snapshot count as a new hand, which resets the per-hand UI fields.
     */
    private var lastHandNumber = -1
    private var lastRoundStatus: com.melsaro.lib.domain.model.table.common.RoundStatus? = null
    private var wasCardReplaceAdjacent = false
    private var lastAutoBringInHandNumber = -1
    private var wasAskedForAddon = false
    private var lastAskToRebuyPauseMillis = 0L
    private var lastBuyChipsUntilMillis = 0L
    private var wasShowBigBlind = false
    private var lastGameCommandsAnswerId: Int? = null
    private var lastAntiBotQuestionId: Int? = null
    /**
     * Keyed by the jackpot's received time, so the same jackpot seen in later snapshots is not
     * handled again.
     */
    private var lastJackpotWonKey: Long? = null
    /**
     * Stays false until the first uiState snapshot has been processed, so a jackpot already
     * present then is handled differently from one that arrives later.
     */
    private var hasProcessedFirstJackpotTick = false
    private var lastPauseDurations: Pair<Long, Long>? = null
    private var lastSpinNGoMultiplierShown = 0L
    private var lastPlayAgainTemplateIdShown = 0L
    private var lastVariantChangedRotateIndex = -1

    private val tableStorage = appController.tableStorage
    private val mediaStorage = appController.mediaStorage
    private val lobbyStorage = appController.lobbyStorage

    private val _uiTableSettings = MutableStateFlow(TableUiSettingsState())
    private val _uiTableState = MutableStateFlow(TableUiState(uiTableSettingsState = _uiTableSettings))
    val uiState: StateFlow<TableUiState> get() = _uiTableState

    init {
        // The summary is looked up by the current activeTable, so it is recomputed on each summary
        // snapshot against whichever table is active then.
        launch(summarySnapshot) { snapshot ->
            _uiTableState.update {
                it.copy(summary = findSummary(it.activeTable, snapshot))
            }
        }

        viewModelScope.launch { observeTableEvents(appController, this@TableViewModel) }

        launch(tableStorage.allInConfirmationFlow) { enabled ->
            _uiTableSettings.update { it.copy(allInConfirmationState = enabled) }
        }

        launch(tableStorage.alwaysBringInFlow) { enabled ->
            _uiTableSettings.update { it.copy(alwaysBringInState = enabled) }
        }

        launch(tableStorage.autoPostBigBlindFlow) { enabled ->
            _uiTableSettings.update { it.copy(autoPostBBState = enabled) }
        }

        launch(tableStorage.leaveTableConfirmationFlow) { enabled ->
            _uiTableSettings.update { it.copy(leaveTableConfirmationState = enabled) }
        }

        launch(tableStorage.preFlopButton1Flow) { button1 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(preFlopButton1 = button1)) }
        }

        launch(tableStorage.preFlopButton2Flow) { button2 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(preFlopButton2 = button2)) }
        }

        launch(tableStorage.preFlopButton3Flow) { button3 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(preFlopButton3 = button3)) }
        }

        launch(tableStorage.preFlopNlButton1Flow) { button1 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(preFlopNlButton1 = button1)) }
        }

        launch(tableStorage.preFlopNlButton2Flow) { button2 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(preFlopNlButton2 = button2)) }
        }

        launch(tableStorage.preFlopNlButton3Flow) { button3 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(preFlopNlButton3 = button3)) }
        }

        launch(tableStorage.postFlopButton1Flow) { button1 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopButton1 = button1)) }
        }

        launch(tableStorage.postFlopButton2Flow) { button2 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopButton2 = button2)) }
        }

        launch(tableStorage.postFlopButton3Flow) { button3 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopButton3 = button3)) }
        }

        launch(tableStorage.postFlopNlButton1Flow) { button1 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopNlButton1 = button1)) }
        }

        launch(tableStorage.postFlopNlButton2Flow) { button2 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopNlButton2 = button2)) }
        }

        launch(tableStorage.postFlopNlButton3Flow) { button3 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopNlButton3 = button3)) }
        }

        launch(tableStorage.postFlopButton1PercentFlow) { button1 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopButton1Percent = button1)) }
        }

        launch(tableStorage.postFlopButton2PercentFlow) { button2 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopButton2Percent = button2)) }
        }

        launch(tableStorage.postFlopButton3PercentFlow) { button3 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopButton3Percent = button3)) }
        }

        launch(tableStorage.postFlopNlButton1PercentFlow) { button1 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopNlButton1Percent = button1)) }
        }

        launch(tableStorage.postFlopNlButton2PercentFlow) { button2 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopNlButton2Percent = button2)) }
        }

        launch(tableStorage.postFlopNlButton3PercentFlow) { button3 ->
            _uiTableSettings.update { it.copy(quickBetPresetIds = it.quickBetPresetIds.copy(postFlopNlButton3Percent = button3)) }
        }

        launch(tableStorage.showStackAsBigBlindRingStatusFlow) { status ->
            _uiTableSettings.update { it.copy(showStackAsBigBlindRingState = status) }
        }

        launch(tableStorage.showStackAsBigBlindTournamentStatusFlow) { status ->
            _uiTableSettings.update { it.copy(showStackAsBigBlindTournamentState = status) }
        }

        launch(tableStorage.keepScreenOnStatusFlow) { status ->
            _uiTableSettings.update { it.copy(keepScreenOnState = status) }
        }

        launch(mediaStorage.tableMuteStatusFlow) { status ->
            _uiTableSettings.update { it.copy(muteState = status) }
        }

        launch(tableStorage.neverRabbitHuntStatusFlow) { status ->
            _uiTableSettings.update { it.copy(neverRabbitHuntState = status) }
        }

        launch(tableStorage.showEmptySeatStatusFlow) { status ->
            _uiTableSettings.update { it.copy(showEmptySeatState = status) }
        }

        // Card sort state depends on both the stored sort type and the app settings, so it is
        // recomputed when either changes.
        launch(
            combine(
                tableStorage.playerCardSortTypeFlow,
                settingsSnapshot,
            ) { cardSortType, settings ->
                combinePlayerCardSort(cardSortType, settings)
            }
        ) { cardSortState ->
            _uiTableSettings.update { it.copy(cardSortState = cardSortState) }
        }

        launch(tableStorage.swipeToChangeTableFlow) { status ->
            _uiTableSettings.update { it.copy(swipeToChangeTableState = status) }
        }

        launch(lobbyStorage.autoRebuyCashEnabledFlow) { status ->
            _uiTableSettings.update { it.copy(autoRebuyCashEnabled = status) }
        }

        launch(lobbyStorage.autoRebuyIfConditionFlow) { value ->
            _uiTableSettings.update { it.copy(autoRebuyCashIfCondition = AutoRebuyIfCondition.from(value)) }
        }

        launch(lobbyStorage.autoRebuyThenAmountFlow) { value ->
            _uiTableSettings.update { it.copy(autoRebuyCashThenAmount = AutoRebuyThenAmount.from(value)) }
        }

        launch(lobbyStorage.autoRebuyTournamentEnabledFlow) { status ->
            _uiTableSettings.update { it.copy(autoRebuyTournamentEnabled = status) }
        }

        launch(lobbyStorage.autoRebuyTournamentDoubleEnabledFlow) { status ->
            _uiTableSettings.update { it.copy(autoRebuyTournamentDoubleEnabled = status) }
        }

        launch(lobbyStorage.autoRebuyTournamentAddonEnabledFlow) { status ->
            _uiTableSettings.update { it.copy(autoRebuyTournamentAddonEnabled = status) }
        }

        launch(tableStorage.warnFoldStatusFlow) { status ->
            _uiTableSettings.update { it.copy(warnFoldState = status) }
        }

        launch(tableStorage.chatMuteDisableGifFlow) { status ->
            _uiTableSettings.update { it.copy(chatMuteDisableGifState = status) }
        }

        launch(tableStorage.chatMuteMuteGifFlow) { status ->
            _uiTableSettings.update { it.copy(chatMuteMuteGifState = status) }
        }

        launch(tableStorage.chatMuteDisableBubbleFlow) { status ->
            _uiTableSettings.update { it.copy(chatMuteDisableBubbleState = status) }
        }

        launch(tableStorage.chatMuteMuteBubbleFlow) { status ->
            _uiTableSettings.update { it.copy(chatMuteMuteBubbleState = status) }
        }

        launch(tableStorage.chatMuteDisableChatFlow) { status ->
            _uiTableSettings.update { it.copy(chatMuteDisableChatState = status) }
        }

        // User settings initialization
        launch(accountSnapshot) { snapshot ->
            val userSettings = snapshot.settings
            _uiTableSettings.update {
                it.copy(username = snapshot.details.username,
                    avatarUrl = snapshot.details.avatarUrl ?: "",
                    autoMuckEnabled = userSettings.isAutoMuckEnabled,
                    isJumpToTableEnabled = userSettings.isJumpToTableEnabled,
                    userVerified = snapshot.details.userVerified,
                    accountStatus = snapshot.details.accountStatus,
                    isChatBanned = userSettings.isChatBanned)
            }
        }

        launch(packagesSnapshot) { snapshot ->
            val emoticons = snapshot.emoticons
            _uiTableState.update { it.copy(allEmoticons = emoticons) }
        }

        launch(settingsSnapshot) { app ->
            _uiTableSettings.update {
                val tableSettings = app.tableSettings
                it.copy(shouldShowVerifiedStatus = app.appSettings.shouldShowVerifiedStatus,
                    isVerificationRequiredForWithdrawal = app.appSettings.withdrawalRequireVerification,
                    cardSortSettingEnabled = tableSettings.cardSortingEnabled,
                    isChatDisabled = app.appSettings.chatSettings.chatDisabled,
                    isObserverChatEnabled = app.appSettings.chatSettings.observerChatEnabled,
                    isSitoutPlayerChatEnabled = app.appSettings.chatSettings.sitoutPlayerChatEnabled,
                    isChatTextDisabled = app.appSettings.chatSettings.chatTextDisabled,
                    isChatTextBubbleDisabled = app.appSettings.chatSettings.chatTextBubbleDisabled,
                    isChatEmoticonsDisabled = app.appSettings.chatSettings.chatEmoticonsDisabled,
                    extraEmoticonPriceInChips = app.appSettings.chatSettings.extraEmoticonCost,
                    isChargedExtraEmoticon = app.appSettings.chatSettings.chargeExtraEmoticon,
                    emoticonDelayGlobalMS = app.appSettings.chatSettings.emoticonDelayGlobal,
                    emoticonDelayPerPlayerMS = app.appSettings.chatSettings.emoticonDelayPerPlayer)
            }
        }

        // This collector writes back into _uiTableState, so its own updates make uiState emit
        // again and the block reruns. Every side effect below is therefore guarded by a last-seen
        // field (hand number, question id, pause duration and so on), so a repeated snapshot does
        // not send a second bid, rebuy or dialog.
        launch(uiState) {
            // Without a summary, or without the active table inside it, this snapshot is skipped.
            val summary = it.summary ?: return@launch
            val isTournament = summary.isTournament
            val table: Table
            val details: Details
            val totalCapacity: Int
            if (summary.isTournament) {
                val tournament = summary as Tournament
                // A tournament holds several tables; only the one matching activeTable drives the
                // UI.
                table = tournament.tables?.find { table -> table.id == it.activeTable } ?: return@launch
                details = tournament.details
                totalCapacity = tournament.details.maxSeatsPerTable
            } else {
                val ring = summary as Ring
                table = ring.table ?: return@launch
                details = ring.details
                totalCapacity = ring.details.maxPlayersOnTable
            }
            // Runs once per switch of the active table, before the capacity check, so the table's
            // settings and collectors are set up even for a table with no seats yet.
            if (activeTableId != it.activeTable) {
                val isR2TAlwaysOn = (details as? RingDetails)?.ringSettings?.isR2TAlwaysOn ?: false
                _uiTableSettings.update { state ->
                    state.copy(timeBankState = table.timeBankSetting,
                        isTournament = isTournament,
                        isR2TEnabledAlways = isR2TAlwaysOn)
                }

                activeTableId = it.activeTable
                // Cleared on a table switch so funds from the previous table are never compared
                // with players here.
                previousFunds.clear()

                if (!r2tJobs.containsKey(activeTableId)) {
                    r2tJobs[activeTableId] =
                        launch(
                            combine(tableStorage.r2tStateFlow(activeTableId), lobbyStorage.r2tGlobalStateFlow, r2tTransform()),
                            collectR2t(this@TableViewModel)
                        )
                }

                if (!aofJobs.containsKey(activeTableId)) {
                    // The user id is read once, when the AOF collector for this table is first
                    // started.
                    val userId = accountSnapshot.value.details.id
                    aofJobs[activeTableId] = launch(tableStorage.aofFlow(activeTableId, userId), collectAof(this@TableViewModel))
                }

                if (!chipSliderJobs.containsKey(activeTableId)) {
                    chipSliderJobs[activeTableId] = launch(
                        combine(settingsSnapshot, tableStorage.chipSliderEnabledFlow, chipSliderTransform()),
                        collectChipSlider(this@TableViewModel)
                    )
                }
            }
            // A table with zero or negative capacity gets its per-table setup but no further UI
            // state.
            if (totalCapacity <= 0) {
                return@launch
            }

            val tableSettings = settingsSnapshot.value.tableSettings
            // The settings values are in seconds. A fast game with timeToPlayFast of 15 gives
            // 15000 ms.
            val timeToPlayMS = when {
                details.gameSpeed.isFast -> tableSettings.timeToPlayFast
                details.gameSpeed.isHyper -> tableSettings.timeToPlayHyper
                else -> tableSettings.timeToPlayNormal
            } * 1000L

            // Gain events are built only from funds increases since the last snapshot. For
            // example, funds 1000 then 1500 give an event of 500. Another +200 within 2.5 s makes
            // it 700 with a new timestamp; after 2.5 s it starts again at 200.
            val chipsGainedEvents = buildMap<Int, PlayerChipsGainedEvent> {
                val now = System.currentTimeMillis()
                table.players.forEach { player ->
                    val lastFunds = previousFunds[player.id]
                    if (lastFunds != null && player.funds > lastFunds) {
                        val fundsDelta = player.funds - lastFunds
                        // Gains within 2.5 s of the previous one add up into a single event.
                        val existingEvent = _uiTableState.value.chipsGainedEvents[player.id]?.takeIf { event ->
                            now - event.occurredAtMillis < 2_500L
                        }
                        val previousAmount = existingEvent?.amount ?: 0L
                        this[player.id] = PlayerChipsGainedEvent(
                            amount = previousAmount + fundsDelta,
                            occurredAtMillis = now,
                        )
                    }
                    // Updated for every player, gainers or not, so the next snapshot measures only
                    // new changes and a rerun of this block yields no repeated delta.
                    previousFunds[player.id] = player.funds
                }
            }

            // Hand and round changes are found by comparing with the previous snapshot. The fields
            // are updated at once so only the first snapshot of a new hand or round sees true.
            val isNewHand = table.handNumber != lastHandNumber
            lastHandNumber = table.handNumber

            val isRoundChanged = table.roundStatus != lastRoundStatus
            lastRoundStatus = table.roundStatus


            // In mixed games the current rotation variant decides the rules shown. The table's own
            // variant is used when no mix is active or its variant is Unknown.
            val activeTableName = table.mixSummary?.currentVariant?.takeIf { value -> value != TableVariant.Unknown } ?: details.variant
            val hasNotReadyPlayer = table.players.any { it.isMe && it.status == PlayerStatus.Ready }

            _uiTableSettings.update {
                it.copy(
                    isCardSortEnabled = it.cardSortSettingEnabled && (activeTableName.isAnyOmaha || activeTableName.isHoldem),
                    isEnableR2TVisible = details.isEnabledR2T,
                    isBuyChipsVisible = details.isEnabledR2T || hasNotReadyPlayer,
                    isSingleChipShown = tableSettings.showOneChip,
                    isBringInAmountExcluded = tableSettings.showPotWithRakeAmount,
                    isPotWithRakeAmountShown = tableSettings.showTableInfo,
                    isStud = activeTableName.isAny7CardStud,
                )
            }

            val antiBotQuestion = table.antiBotQuestion
            if (antiBotQuestion != null) {
                // The timestamp is the signal the UI reacts to. It is bumped only when the
                // question id differs from the last one, so the same question is not reopened on
                // every snapshot.
                val shouldOpenAntiBotQuestion = lastAntiBotQuestionId == null || antiBotQuestion.id != lastAntiBotQuestionId
                if (shouldOpenAntiBotQuestion) {
                    lastAntiBotQuestionId = antiBotQuestion.id
                    _uiTableState.update {
                        it.copy(lastAntiBotQuestionTimestamp = System.currentTimeMillis())
                    }
                }
            }

            val jackpotWon = table.jackpotWon
            if (jackpotWon != null) {
                val isNewJackpot = lastJackpotWonKey == null || jackpotWon.jackpotReceivedTimeInMillis != lastJackpotWonKey
                if (isNewJackpot) {
                    _uiTableState.update {
                        // A jackpot seen on the very first snapshot sets the hidden flag to false;
                        // a new one seen later sets it to true.
                        it.copy(isJackpotWonNotificationHidden = hasProcessedFirstJackpotTick)
                    }
                    lastJackpotWonKey = jackpotWon.jackpotReceivedTimeInMillis
                }
            }
            // Set after the jackpot check on every snapshot, so only the first one ever sees
            // false.
            hasProcessedFirstJackpotTick = true

            // Only questions with the "GameCommands" display mode are handled here. A new answer
            // id bumps the timestamp once.
            val gameCommandsQuestion = details.askQuestion
                ?.takeIf { question -> question.displayMode == "GameCommands" }
            if (gameCommandsQuestion != null) {
                val shouldOpenGameCommands = lastGameCommandsAnswerId == null ||
                    gameCommandsQuestion.answerId != lastGameCommandsAnswerId
                if (shouldOpenGameCommands) {
                    lastGameCommandsAnswerId = gameCommandsQuestion.answerId
                    _uiTableState.update {
                        it.copy(
                            gameCommandsTimestamp = System.currentTimeMillis(),
                        )
                    }
                }
            }

            val isCardReplaceStageFromSnapshot = isCardReplaceAdjacent(
                roundStatus = table.roundStatus,
                tableVariant = activeTableName,
            )

            // True only on the snapshot where the card-replace stage ends, that is the previous
            // one was adjacent and this one is not. It clears the discard selection below.
            val isCardReplaceStageTransitioned = wasCardReplaceAdjacent && !isCardReplaceStageFromSnapshot
            wasCardReplaceAdjacent = isCardReplaceStageFromSnapshot

            val playerOnTurn = table.playerOnTurn
            // Auto bring-in fires at most once per hand. The hand number is recorded before the
            // bid is sent, so a rerun of this block for the same hand does nothing.
            if (
                playerOnTurn != null &&
                playerOnTurn.isMe &&
                playerOnTurn.isBringIn &&
                playerOnTurn.minimumBet >= 0L &&
                _uiTableSettings.value.alwaysBringInState &&
                lastAutoBringInHandNumber != table.handNumber
            ) {
                lastAutoBringInHandNumber = table.handNumber
                val isAofEnabled = (details as? RingDetails)?.ringSettings?.isAOFEnabled ?: false
                val isAllIn = playerOnTurn.minimumBet < 0L
                val canAllIn = isAllIn && !isAofEnabled && _uiTableSettings.value.allInConfirmationState && details.limit.isNoLimit
                val allInBet = if (isAllIn) {
                    playerOnTurn.maximumRaise
                } else {
                    playerOnTurn.minimumBet
                }
                if (canAllIn) {
                    openAllInConfirmDialog(AllInConfirmAction.Check, allInBet)
                } else {
                    sendBid(it.activeTable, table.handNumber, allInBet)
                }
            }

            val preActionSlot = _uiTableState.value.preActionSlot
            if (preActionSlot != null && playerOnTurn != null) {
                // The pre-action was armed at a given highest bet. A higher bet now means the
                // situation changed since the user armed it.
                val playerAvailableToFirePreAction = playerOnTurn.theHighestBet > _uiTableState.value.preActionArmedHighestBet
                // Check/fold and call-any stay valid whatever the bet. Check/call and all-in are
                // dropped once the bet rose. Raise-any is dropped only if the bet rose and no
                // raise range is left (min and max raise both 0).
                val shouldCancelPreAction = when (preActionSlot) {
                    PreActionSlot.CHECK_OR_FOLD,
                    PreActionSlot.CALL_ANY,
                    -> false

                    PreActionSlot.CHECK_OR_CALL,
                    PreActionSlot.ALL_IN,
                    -> playerAvailableToFirePreAction

                    PreActionSlot.RAISE_ANY -> {
                        playerAvailableToFirePreAction && playerOnTurn.minimumRaise == 0L && playerOnTurn.maximumRaise == 0L
                    }
                }
                if (shouldCancelPreAction) {
                    clearPreAction()
                } else if (playerOnTurn.isMe) {
                    // True when the player can only go all in: the minimum bet is negative, the
                    // minimum raise is 0, or in pot-limit Omaha/Omaha 5 the minimum raise equals
                    // the whole balance.
                    val canPlayerOnlyAllIn =
                        playerOnTurn.minimumBet < 0L ||
                            playerOnTurn.minimumRaise == 0L ||
                            (
                                activeTableName.isOmahaOrOmaha5() &&
                                    details.limit.isPotLimit &&
                                    playerOnTurn.minimumRaise == playerOnTurn.playerBalance
                                )
                    firePreAction(it.activeTable, table.handNumber, preActionSlot, playerOnTurn, details.bigBlind, canPlayerOnlyAllIn)
                    // Cleared right after firing so the same pre-action is never sent twice on
                    // later snapshots.
                    clearPreAction()
                }
            }

            // Submit the armed card-replace pre-action once it is my turn during a card-replacing round.
            if (_uiTableState.value.cardReplacePreActionArmed &&
                playerOnTurn != null && playerOnTurn.isMe &&
                table.roundStatus.isCardReplacing
            ) {
                // Sends the discard selection made before the turn, then disarms so it is
                // submitted only once.
                sendReplaceCards(
                    it.activeTable,
                    table.handNumber,
                    _uiTableState.value.selectedCardsToDiscard,
                )
                _uiTableState.update { current ->
                    current.copy(cardReplacePreActionArmed = false)
                }
            }

            val mixSummary = table.mixSummary
            // A variant change is announced on the first hand of a rotation. rotateIndex keeps it
            // to one announcement per rotation, even though handNumberInRotation stays 1 across
            // several snapshots.
            if (mixSummary != null &&
                mixSummary.handNumberInRotation == 1 &&
                mixSummary.currentVariant != TableVariant.Unknown &&
                lastVariantChangedRotateIndex != mixSummary.rotateIndex
            ) {
                lastVariantChangedRotateIndex = mixSummary.rotateIndex
                _uiTableState.update { it.copy(rotatedVariant = mixSummary.currentVariant) }
                viewModelScope.launch {
                    onVariantChanged(this@TableViewModel)
                }
            }
            val myPlayer = table.players.firstOrNull { player -> player.isMe }

            val tournamentDetails = details as? TournamentDetails
            // Record when the tournament pause durations last changed
            if (tournamentDetails != null) {
                val currentPauseDurations = Pair(
                    tournamentDetails.millisUntilGameStart,
                    tournamentDetails.millisUntilTournamentBreak,
                )
                // The timestamp changes only when either duration changes, so repeated snapshots
                // with the same values do not restart UI countdowns.
                if (currentPauseDurations != lastPauseDurations) {
                    lastPauseDurations = currentPauseDurations
                    _uiTableState.update { it.copy(tournamentPauseDurationsTimestamp = System.currentTimeMillis()) }
                }
            }

            // Tournament add-on offer
            if (table.askForAddon && !wasAskedForAddon) {
                if (_uiTableSettings.value.autoRebuyTournamentAddonEnabled && tournamentDetails != null) {
                    acceptAddOn(it.activeTable, tournamentDetails.id)
                } else {
                    _uiTableState.update {
                        it.copy(isTournamentAddonHidden = true)
                    }
                }
            }

            wasAskedForAddon = table.askForAddon

            // Rebuy request, handled once per server pause duration
            if (table.askToRebuy && table.pauseDurationInMillis != lastAskToRebuyPauseMillis) {
                val uiTableSettings = _uiTableSettings.value
                val accountCashBalance = _uiTableState.value.accountCashBalance
                val shouldAutoDoubleRebuy = isTournament &&
                    tournamentDetails != null &&
                    myPlayer != null &&
                    uiTableSettings.autoRebuyTournamentDoubleEnabled &&
                    TournamentUtil.isDoubleReBuyEnabled(tournamentDetails) &&
                    TournamentUtil.doubleReBuyAvailable(tournamentDetails, accountCashBalance, myPlayer.funds)
                val shouldAutoSingleRebuy = !shouldAutoDoubleRebuy &&
                    isTournament &&
                    tournamentDetails != null &&
                    myPlayer != null &&
                    uiTableSettings.autoRebuyTournamentEnabled &&
                    TournamentUtil.canRebuy(tournamentDetails, myPlayer)

                if (shouldAutoDoubleRebuy) {
                    lastAskToRebuyPauseMillis = table.pauseDurationInMillis
                    // tournamentDetails cannot be null here because shouldAutoDoubleRebuy requires
                    // it; the same holds for shouldAutoSingleRebuy below.
                    submitTournamentRebuy(it.activeTable, tournamentDetails!!.id, isDouble = true)
                } else if (shouldAutoSingleRebuy) {
                    lastAskToRebuyPauseMillis = table.pauseDurationInMillis
                    submitTournamentRebuy(it.activeTable, tournamentDetails!!.id, isDouble = false)
                } else if (isTournament || (myPlayer != null && myPlayer.funds <= 0L)) {
                    // Only open when no buy-chips dialog is showing
                    if (_uiTableState.value.buyChipsDialog == null) {
                        // Recorded only when the dialog actually opens. If a buy-chips dialog is
                        // already showing, the request is retried on a later snapshot.
                        lastAskToRebuyPauseMillis = table.pauseDurationInMillis
                        openBuyChips(it.activeTable, table.pauseDurationInMillis)
                    }
                } else {
                    // A cash player who still has chips only has the request recorded, so it is
                    // not checked again.
                    lastAskToRebuyPauseMillis = table.pauseDurationInMillis
                }
            }

            // On cash tables with no chips left, the dialog opens once per buy-chips deadline, and
            // only while that deadline is still in the future.
            if (!isTournament && myPlayer != null && myPlayer.funds <= 0L &&
                myPlayer.buyChipsUntilMillis > System.currentTimeMillis() &&
                myPlayer.buyChipsUntilMillis != lastBuyChipsUntilMillis
            ) {
                // Only open when no buy-chips dialog is showing
                if (_uiTableState.value.buyChipsDialog == null) {
                    lastBuyChipsUntilMillis = myPlayer.buyChipsUntilMillis
                    openBuyChips(it.activeTable, myPlayer.buyChipsUntilMillis)
                }
            }

            // Auto-post big blind
            if (table.showBigBlind && !wasShowBigBlind && _uiTableSettings.value.autoPostBBState) {
                payBigBlind(it.activeTable)
            }
            wasShowBigBlind = table.showBigBlind

            // Clear the local big blind request flag once the table no longer asks for the big blind
            if (!table.showBigBlind && _uiTableState.value.bigBlindRequestedLocally) {
                _uiTableState.update { current -> current.copy(bigBlindRequestedLocally = false) }
            }

            // Spin&Go show global multiplier notification
            val spinNGoMultiplier = tournamentDetails?.spinNGoMultiplier ?: 0L
            // 0 means no multiplier. The notification shows once per distinct value.
            if (spinNGoMultiplier != 0L && spinNGoMultiplier != lastSpinNGoMultiplierShown) {
                lastSpinNGoMultiplierShown = spinNGoMultiplier
                _uiTableState.update { it.copy(isSpinNGoGlobalMultiplierNotificationVisible = true) }
            }

            // Play Again available
            val playAgainTemplateId = tournamentDetails?.playAgainTournament?.templateId ?: 0L
            // 0 means no play-again tournament. The notification shows once per template id.
            if (playAgainTemplateId != 0L && playAgainTemplateId != lastPlayAgainTemplateIdShown) {
                lastPlayAgainTemplateIdShown = playAgainTemplateId
                _uiTableState.update { it.copy(isTournamentPlayAgainNotificationVisible = true) }
            }

            _uiTableState.update { state ->
                val chips = state.chipsGainedEvents + chipsGainedEvents
                val rabbitHuntingPlayerId = if (isNewHand) null else state.rabbitHuntingStartedByPlayerId
                // Clear the previous hand's highlights once a new hand begins.
                val handWonWinners = if (isNewHand) emptyList() else state.handWonWinners
                val handWonLosers = if (isNewHand) emptyList() else state.handWonLosers
                // Clear the previous hand's raise amount once a new hand begins.
                val raiseBetAmount = if (isNewHand) null else state.raiseBetAmount
                val showFoldWarningDialog = if (isNewHand) false else state.showFoldWarningDialog
                val allInConfirmAction = if (isNewHand) null else state.allInConfirmAction
                // Pre-actions belong to a betting round, so they reset on any round change and not
                // only on a new hand.
                val preActionSlot = if (isRoundChanged) null else state.preActionSlot
                val preActionArmedHighestBet = if (isRoundChanged) 0L else state.preActionArmedHighestBet
                // Clear the discard selection and the card-replace pre-action on a new hand or when the replace stage ends.
                val selectedCardsToDiscard = if (isNewHand || isCardReplaceStageTransitioned) emptySet() else state.selectedCardsToDiscard
                val cardReplacePreActionArmed = if (isNewHand || isCardReplaceStageTransitioned) false else state.cardReplacePreActionArmed

                state.copy(
                    chipsGainedEvents = chips,
                    rabbitHuntingStartedByPlayerId = rabbitHuntingPlayerId,
                    handWonWinners = handWonWinners,
                    handWonLosers = handWonLosers,
                    raiseBetAmount = raiseBetAmount,
                    showFoldWarningDialog = showFoldWarningDialog,
                    allInConfirmAction = allInConfirmAction,
                    preActionSlot = preActionSlot,
                    preActionArmedHighestBet = preActionArmedHighestBet,
                    selectedCardsToDiscard = selectedCardsToDiscard,
                    cardReplacePreActionArmed = cardReplacePreActionArmed,
                    playerExtendedData = PlayerExtendedData(
                        // Stud and draw games hide the player's card fan.
                        isPlayerCardFanVisible = !activeTableName.isAny7CardStud && !activeTableName.hasDrawRounds(),
                        playerSize = if (activeTableName.isHoldem) {
                            CardSize.PlayerExtraLarge
                        } else {
                            CardSize.PlayerNormal
                        },
                        cardSortState = _uiTableSettings.value.cardSortState,
                        timeToPlayMS = timeToPlayMS,
                        currentPlayerTurn = table.currentPlayerTurn,
                        side = SeatSide.Left,
                        isChatPopupEnabled = !_uiTableSettings.value.chatMuteDisableBubbleState,
                        isChatGifsEnabled = !_uiTableSettings.value.chatMuteDisableGifState,
                        isChatTextEnabled = !_uiTableSettings.value.chatMuteDisableChatState,
                        isTournament = isTournament,
                        isAnyCapGame = activeTableName.isAnyCapGame,
                        isMyPlayerPresentInTable = myPlayer != null,
                        isNoSpellZoneActive = table.bountySpellGame?.noSpellZone != null,
                        isBountyValueVisible = state.playerExtendedData?.isBountyValueVisible ?: true,
                        currency = details.currency,
                        ),
                )
            }
        }

        launch(accountSnapshot) { snapshot ->
            val currencyId = _uiTableState.value.tableContent?.currency?.id
            _uiTableState.update {
                it.copy(accountCashBalance = snapshot.balances.firstOrNull { balance ->
                    balance.currencyId == currencyId && balance.type == BalanceType.Cash
                }?.value ?: 0L, playerNotes = snapshot.details.playerNotes)
            }
        }

        launch(notificationSnapshot) { snapshot ->
            val notification = snapshot.type
            when (notification) {
                is NotificationType.SeventyTwoInfo -> {
                    val nowMillis = System.currentTimeMillis()
                    val seventyTwoInfoList = notification.seventyTwoInfoList
                    // Zero or negative amounts count as losers, so each player falls in exactly
                    // one list.
                    val winners = seventyTwoInfoList.filter { it.amount > 0L }
                    val losers = seventyTwoInfoList.filter { it.amount <= 0L }

                    _uiTableState.update {
                        // Only winners get a 72 event. Entries are added by player id, so a repeat
                        // win replaces that player's timestamp.
                        it.copy(win72Events = it.win72Events + winners.associate { seventyTwoInfo ->
                            seventyTwoInfo.playerId to PlayerWin72Event(nowMillis)
                        })
                    }

                    if (winners.isNotEmpty()) {
                        viewModelScope.launch { playWin72Effects(this@TableViewModel, winners) }
                    }

                    if (losers.isNotEmpty()) {
                        viewModelScope.launch { playLoseEffects(this@TableViewModel, losers) }
                    }
                }

                is NotificationType.ActivateBountySpell -> {
                    // Only the rotate-seats spell on the active table sets a 10 second window from
                    // now.
                    if (notification.tableId == activeTableId && notification.variant == BountySpellVariant.ROTATE_SEATS) {
                        _uiTableState.update { current ->
                            current.copy(rotateSeatsSpellEndTimeInMillis = System.currentTimeMillis() + 10_000L)
                        }
                    }
                }

                is NotificationType.RabbitHuntingStarted -> {
                    if (notification.tableId == activeTableId) {
                        _uiTableState.update { current ->
                            current.copy(rabbitHuntingStartedByPlayerId = notification.playerId)
                        }
                    }
                }

                is NotificationType.HandWon -> {
                    if (notification.tableId == activeTableId) {
                        _uiTableState.update { current ->
                            current.copy(handWonWinners = notification.winners, handWonLosers = notification.losers)
                        }
                    }
                }
                is NotificationType.SpellExecuted -> {
                    // A spell is shown only if its initiator or any affected player sits at the
                    // current table. Otherwise this notification is ignored.
                    val currentTablePlayerIds = _uiTableState.value.players.map { it.id }.toSet()
                    val initiatorId = notification.initiatorPlayer?.playerId
                    val hasInitiatorInCurrentTable = initiatorId != null && initiatorId in currentTablePlayerIds
                    val hasAffectedInCurrentTable = notification.affectedPlayers.orEmpty().any { it.playerId in currentTablePlayerIds }
                    if (!hasInitiatorInCurrentTable && !hasAffectedInCurrentTable) return@launch
                    _uiTableState.update { current ->
                        current.copy(spellExecutedInfo = notification)
                    }
                }

                else -> {}
            }
        }
    }
}
