/*
 * Turns stored table preferences, account, packages, app settings, summaries and notifications
 * into two state flows for the table screen: _uiTableSettings holds preferences and derived flags,
 * and _uiTableState holds the table, dialogs and short-lived events. The central collector on
 * uiState runs on every state change, including the changes it writes itself. It therefore keeps
 * private "last seen" markers so that each automatic step (bring-in, pre-actions, card replacing,
 * rebuy, add-on, big blind, dialogs) fires once per server change. Setting methods only write
 * storage, and the matching init collector copies the value back. Action methods hand a request to
 * sendRequest, and dialog methods flip fields of _uiTableState.
 */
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.melsaro.lib.domain.model.SummarySnapshot
import com.melsaro.lib.domain.model.common.Summary
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort
import com.melsaro.mobilepoker.app_compose.repository.viewmodel.joinTable
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.lib.data.request.ws.QuestionAnswer
import com.melsaro.lib.data.request.ws.WsSpellActivationRequest
import com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestion

internal const val WIN_72_LOSE_ANIMATION_DELAY_MILLIS: Long = 4900L
internal const val WIN_72_WIN_CHIPS_DELAY_MILLIS: Long = 6400L

// 10 seconds
private const val SEAT_CHANGE_DURATION_MILLIS: Long = 10_000L

// 2,5 seconds
internal const val VARIANT_CHANGED_BANNER_DURATION_MILLIS = 2_500L


// View model of the table screen: folds repository and storage flows (settings, account,
// packages, notifications and table state) into the table UI state.
class TableViewModel(
    repository: Repository,
    appController: AppController,
) : RepoViewModel(repository) {
    /**
     * Id of the table the central collector last switched to, or -1 until the first summary is
     * handled. Unlike uiState.activeTable, it changes only inside that collector. It keys the
     * per-table jobs, filters table notifications and supplies the table id of spell requests.
     */
    private var activeTableId = -1
    /**
     * These three maps hold one collector per table id. The R2T and AOF entries of the table
     * being left are cancelled and removed on a switch, so returning to it starts fresh
     * collectors that reapply its state.
     */
    private var aofJobs: HashMap<Int, Job> = hashMapOf()
    /**
     * Holds at most one entry: the previous table's job is removed and cancelled before the new
     * table's job is stored.
     */
    private var r2tJobs: HashMap<Int, Job> = hashMapOf()
    /**
     * Entries here are never removed, so every table visited keeps its collector; the combined
     * flow it runs does not use the table id.
     */
    private var chipSliderJobs: HashMap<Int, Job> = hashMapOf()
    /**
     * Last seen stack per player id on the active table, used to spot increases. It is cleared on
     * a table switch, so the first snapshot of a new table produces no gain events.
     */
    private var previousFunds: HashMap<Int, Long> = hashMapOf()
    /**
     * Starts at -1, so the first snapshot always counts as a new hand and resets the hand-scoped
     * fields.
     */
    private var lastHandNumber = -1
    /**
     * Null at start, so the first snapshot also counts as a round change and drops any armed
     * pre-action.
     */
    private var lastRoundStatus: com.melsaro.lib.domain.model.table.common.RoundStatus? = null
    /**
     * Previous result of isCardReplaceAdjacent; only the step from true to false clears the
     * discard selection.
     */
    private var wasCardReplaceAdjacent = false
    /**
     * Hand number of the last automatic bring-in, so it is sent at most once per hand even though
     * the collector sees many snapshots of the same turn.
     */
    private var lastAutoBringInHandNumber = -1
    /**
     * Value of table.askForAddon in the previous snapshot; the add-on is handled only when it
     * turns from false to true.
     */
    private var wasAskedForAddon = false
    /**
     * pauseDurationInMillis of the last rebuy request that was handled; a request with the same
     * value is ignored.
     */
    private var lastAskToRebuyPauseMillis = 0L
    /**
     * Deadline of the last ring buy-chips window that actually opened the dialog.
     */
    private var lastBuyChipsUntilMillis = 0L
    /**
     * Previous table.showBigBlind, so auto-posting fires only when it turns from false to true.
     */
    private var wasShowBigBlind = false
    /**
     * answerId of the last game-commands question that stamped a receive time; null until the
     * first one arrives.
     */
    private var lastGameCommandsAnswerId: Int? = null
    /**
     * The same marker for anti-bot questions, keyed by question id.
     */
    private var lastAntiBotQuestionId: Int? = null
    /**
     * jackpotReceivedTimeInMillis of the last jackpot win seen.
     */
    private var lastJackpotWonKey: Long? = null
    /**
     * False only while the collector handles its first snapshot, so a jackpot already present when
     * the screen opens is not flagged as a fresh push.
     */
    private var hasProcessedFirstJackpotTick = false
    /**
     * Last pair of (time until game start, time until break); any change restamps
     * pauseReceivedAtMillis.
     */
    private var lastPauseDurations: Pair<Long, Long>? = null
    /**
     * Last Spin&Go multiplier that opened its dialog; 0 means none has been shown.
     */
    private var lastSpinNGoMultiplierShown = 0L
    /**
     * Last Play Again template id that opened its dialog; 0 means none has been shown.
     */
    private var lastPlayAgainTemplateIdShown = 0L
    /**
     * rotateIndex of the last mixed-game rotation whose variant banner was shown.
     */
    private var lastVariantChangedRotateIndex = -1

    private val tableStorage = appController.tableStorage
    private val mediaStorage = appController.mediaStorage
    private val lobbyStorage = appController.lobbyStorage

    /**
     * Settings live in their own flow. TableUiState receives this flow itself as settingsState, so
     * settings changes reach the screen without being copied into _uiTableState.
     */
    internal val _uiTableSettings = MutableStateFlow(TableUiSettingsState())
    internal val _uiTableState = MutableStateFlow(TableUiState(settingsState = _uiTableSettings))
    /**
     * Read-only view of _uiTableState for the screen; the central collector in init also observes
     * it.
     */
    val uiState: StateFlow<TableUiState> get() = _uiTableState

    init {
        // On each summary snapshot, re-resolves the summary of the selected table so that ring and
        // tournament updates reach the screen. The summary becomes null once the table is no
        // longer in the snapshot.
        launch(summarySnapshot) { snapshot ->
            _uiTableState.update {
                it.copy(summary = findSummary(it.activeTable, snapshot))
            }
        }

        viewModelScope.launch { syncLanguage(appController) }

        // This collector and the ones after it each copy one stored preference into
        // _uiTableSettings. The update methods further down only write storage, and the new value
        // comes back through these collectors.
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

        // The quick-bet presets share one nested object, and each collector replaces only its own
        // button field with a nested copy. Because update retries on a concurrent write, parallel
        // collectors do not lose each other's fields.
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

        // Percent variants of the post-flop presets, stored separately from the button ids above.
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
            _uiTableSettings.update { it.copy(ringBBState = status) }
        }

        launch(tableStorage.showStackAsBigBlindTournamentStatusFlow) { status ->
            _uiTableSettings.update { it.copy(tournamentBBState = status) }
        }

        launch(tableStorage.keepScreenOnStatusFlow) { status ->
            _uiTableSettings.update { it.copy(keepScreenOnState = status) }
        }

        // Mute status comes from media storage, not table storage.
        launch(mediaStorage.getTableMuteStatusFlow()) { status ->
            _uiTableSettings.update { it.copy(muteState = status) }
        }

        launch(tableStorage.neverRabbitHuntStatusFlow) { status ->
            _uiTableSettings.update { it.copy(neverRabbitHuntState = status) }
        }

        launch(tableStorage.showEmptySeatStatusFlow) { status ->
            _uiTableSettings.update { it.copy(showEmptySeatsState = status) }
        }

        // The effective card sort depends on both the stored choice and the app settings, so a
        // change in either one recomputes it through resolvePlayerCardSort.
        launch(
            combine(
                tableStorage.playerCardSortTypeFlow,
                settingsSnapshot,
            ) { cardSortType, settings ->
                resolvePlayerCardSort(cardSortType, settings)
            }
        ) { cardSortState ->
            _uiTableSettings.update { it.copy(cardSortState = cardSortState) }
        }

        launch(tableStorage.swipeToChangeTableFlow) { status ->
            _uiTableSettings.update { it.copy(swipeTableState = status) }
        }

        launch(lobbyStorage.autoRebuyCashEnabledFlow) { status ->
            _uiTableSettings.update { it.copy(autoRebuyCashEnabled = status) }
        }

        // Stored raw values are turned back into the dialog enums through from.
        launch(lobbyStorage.autoRebuyIfConditionFlow) { value ->
            _uiTableSettings.update { it.copy(autoRebuyIfCondition = AutoRebuyIfCondition.from(value)) }
        }

        launch(lobbyStorage.autoRebuyThenAmountFlow) { value ->
            _uiTableSettings.update { it.copy(autoRebuyThenAmount = AutoRebuyThenAmount.from(value)) }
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
            _uiTableSettings.update { it.copy(warnWhenFoldingState = status) }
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
            // Copies identity and account-level flags; a null avatar URL becomes an empty string.
            _uiTableSettings.update {
                it.copy(username = snapshot.details.username,
                    avatarUrl = snapshot.details.avatarUrl ?: "",
                    autoMuckState = userSettings.isAutoMuckEnabled,
                    jumpToTableState = userSettings.isJumpToTableEnabled,
                    verified = snapshot.details.userVerified,
                    accountStatus = snapshot.details.accountStatus,
                    isChatBanned = userSettings.isChatBanned)
            }
        }

        launch(packagesSnapshot) { snapshot ->
            val emoticons = snapshot.emoticons
            // Emoticons go into _uiTableState, not into the settings flow.
            _uiTableState.update { it.copy(emoticons = emoticons) }
        }

        launch(settingsSnapshot) { app ->
            _uiTableSettings.update {
                // Server-side switches for verification, card sorting and chat.
                // cardSortSettingEnabled later feeds isCardSortEnabled in the central collector.
                val tableSettings = app.tableSettings
                it.copy(shouldShowVerified = app.appSettings.shouldShowVerifiedStatus,
                    useDocumentsVerification = app.appSettings.withdrawalRequireVerification,
                    cardSortSettingEnabled = tableSettings.cardSortingEnabled,
                    chatDisabled = app.appSettings.chatSettings.chatDisabled,
                    observerChatEnabled = app.appSettings.chatSettings.observerChatEnabled,
                    sitoutPlayerChatEnabled = app.appSettings.chatSettings.sitoutPlayerChatEnabled,
                    chatTextDisabled = app.appSettings.chatSettings.chatTextDisabled,
                    chatTextBubbleDisabled = app.appSettings.chatSettings.chatTextBubbleDisabled,
                    chatEmoticonsDisabled = app.appSettings.chatSettings.chatEmoticonsDisabled,
                    extraEmoticonCost = app.appSettings.chatSettings.extraEmoticonCost,
                    chargeExtraEmoticon = app.appSettings.chatSettings.chargeExtraEmoticon,
                    emoticonDelayGlobal = app.appSettings.chatSettings.emoticonDelayGlobal,
                    emoticonDelayPerPlayer = app.appSettings.chatSettings.emoticonDelayPerPlayer)
            }
        }

        // Central collector: runs for every value of uiState, including the values this block
        // writes. Each side effect below is therefore guarded by a marker or by a field it resets.
        launch(uiState) {
            // Without a resolved summary there is nothing to compute, and the earlier state stays
            // as it is.
            val summary = it.summary ?: return@launch
            val isTournament = summary.isTournament()
            val table: Table
            val details: Details
            val totalCapacity: Int
            if (summary.isTournament()) {
                val tournament = summary as Tournament
                // A tournament has several tables; the selected one is looked up by id, and the
                // step stops if it is not among them.
                table = tournament.tables?.find { table -> table.id == it.activeTable } ?: return@launch
                details = tournament.details
                totalCapacity = tournament.details.maxSeatsPerTable
            } else {
                val ring = summary as Ring
                // A ring summary carries at most one table, and the step stops when it has none.
                table = ring.table ?: return@launch
                details = ring.details
                totalCapacity = ring.details.maxPlayersOnTable
            }
            // Table switch: runs once per new active table id, before anything reads per-table
            // state.
            if (activeTableId != it.activeTable) {
                // The always-on run-it-twice flag exists only in ring settings, so tournaments get
                // false.
                val isR2TAlwaysOn = (details as? RingDetails)?.ringSettings?.isR2TAlwaysOn ?: false
                _uiTableSettings.update { state ->
                    state.copy(timeBankState = table.timeBankSetting,
                        isTournament = isTournament,
                        isR2TAlwaysOn = isR2TAlwaysOn)
                }

                // These removals use the old id, so they must run before activeTableId is
                // reassigned.
                r2tJobs.remove(activeTableId)?.cancel()
                aofJobs.remove(activeTableId)?.cancel()
                activeTableId = it.activeTable
                // Stacks seen on the previous table must not be compared with the new table's
                // stacks.
                previousFunds.clear()

                if (!r2tJobs.containsKey(activeTableId)) {
                    // Merges the per-table run-it-twice choice with the global one through
                    // resolveRun2TimesState.
                    r2tJobs[activeTableId] =
                        launch(
                            combine(tableStorage.r2tStateFlow(activeTableId), lobbyStorage.r2tGlobalStateFlow, ::resolveRun2TimesState),
                        ) { applyRun2TimesState(it) }
                }

                if (!aofJobs.containsKey(activeTableId)) {
                    // The AoF flow is keyed by table and by the account id read at switch time.
                    val userId = accountSnapshot.value.details.id
                    aofJobs[activeTableId] = launch(tableStorage.aofFlow(activeTableId, userId)) { applyRebuyVisible(it) }
                }

                if (!chipSliderJobs.containsKey(activeTableId)) {
                    chipSliderJobs[activeTableId] = launch(
                        combine(settingsSnapshot, tableStorage.chipSliderEnabledFlow, ::chipSliderEnabled),
                    ) { applyChipSliderVisible(it) }
                }
            }
            // A table with no capacity stops here: after the switch work above, but before any
            // per-hand step.
            if (totalCapacity <= 0) {
                return@launch
            }

            val tableSettings = settingsSnapshot.value.tableSettings
            // Turn time comes from the speed-specific setting in seconds, multiplied by 1000. For
            // example, timeToPlayFast of 15 on a fast table gives 15000 ms. isFast is tested
            // before isHyper.
            val timeToPlayMS = when {
                details.gameSpeed.isFast -> tableSettings.timeToPlayFast
                details.gameSpeed.isHyper -> tableSettings.timeToPlayHyper
                else -> tableSettings.timeToPlayNormal
            } * 1000L

            // Builds gain events only for players whose stack rose since the last snapshot; a
            // player seen for the first time only has its funds recorded. Example: funds going
            // from 100 to 150 give an event of 50. A further rise of 30 one second later gives 80
            // with the new time, while a rise after 3 s starts over at 30.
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
                    // Recorded for every player, whether or not that player gained.
                    previousFunds[player.id] = player.funds
                }
            }

            // Hand and round changes are computed once here and used by the reset step at the end
            // of the block.
            val isNewHand = table.handNumber != lastHandNumber
            lastHandNumber = table.handNumber

            val isRoundChanged = table.roundStatus != lastRoundStatus
            lastRoundStatus = table.roundStatus


            // On mixed tables the rotation's current variant wins unless it is Unknown; otherwise
            // the table's own variant is used.
            val activeVariant = table.mixSummary?.currentVariant?.takeIf { value -> value != TableVariant.Unknown } ?: details.variant
            // Run-it-twice settings stay editable for a player sitting Ready even when the table
            // has run-it-twice off.
            val isMyPlayerReady = table.players.any { it.isMe && it.status == PlayerStatus.Ready }

            _uiTableSettings.update {
                // Card sorting shows only when the server allows it and the variant is Omaha or
                // Hold'em; bring-in applies only to 7-card stud.
                it.copy(
                    isCardSortEnabled = it.cardSortSettingEnabled && (activeVariant.isAnyOmaha() || activeVariant.isHoldem()),
                    isTableR2TEnabled = details.isEnabledR2T,
                    isTableR2TSettingsEnabled = details.isEnabledR2T || isMyPlayerReady,
                    showOneChip = tableSettings.showOneChip,
                    showPotWithRakeAmount = tableSettings.showPotWithRakeAmount,
                    showTableInfo = tableSettings.showTableInfo,
                    isAlwaysBringInEnabled = activeVariant.isAny7CardStud(),
                )
            }

            val antiBotQuestion = table.antiBotQuestion
            if (antiBotQuestion != null) {
                // A question is handled once per id; its receive time is stamped only here.
                val shouldOpenAntiBotQuestion = lastAntiBotQuestionId == null || antiBotQuestion.id != lastAntiBotQuestionId
                if (shouldOpenAntiBotQuestion) {
                    lastAntiBotQuestionId = antiBotQuestion.id
                    _uiTableState.update {
                        it.copy(antiBotQuestionReceivedAtMillis = System.currentTimeMillis())
                    }
                }
            }

            val jackpotWon = table.jackpotWon
            if (jackpotWon != null) {
                // A win is identified by its receive time. The first snapshot records the key but
                // flags the win as not fresh.
                val isNewJackpot = lastJackpotWonKey == null || jackpotWon.jackpotReceivedTimeInMillis != lastJackpotWonKey
                if (isNewJackpot) {
                    _uiTableState.update {
                        it.copy(isFreshJackpotPush = hasProcessedFirstJackpotTick)
                    }
                    lastJackpotWonKey = jackpotWon.jackpotReceivedTimeInMillis
                }
            }
            // Set after the check, so only the very first snapshot is treated as already present.
            hasProcessedFirstJackpotTick = true

            val gameCommandsQuestion = details.askQuestion
                ?.takeIf { question -> question.displayMode == "GameCommands" }
            if (gameCommandsQuestion != null) {
                // Stamped once per answerId; dismissGameCommandsQuestion records the dismissed id
                // in a separate field.
                val shouldOpenGameCommands = lastGameCommandsAnswerId == null ||
                    gameCommandsQuestion.answerId != lastGameCommandsAnswerId
                if (shouldOpenGameCommands) {
                    lastGameCommandsAnswerId = gameCommandsQuestion.answerId
                    _uiTableState.update {
                        it.copy(
                            gameCommandsQuestionReceivedAtMillis = System.currentTimeMillis(),
                        )
                    }
                }
            }

            val isCardReplaceStageFromSnapshot = isCardReplaceAdjacent(
                roundStatus = table.roundStatus,
                variant = activeVariant,
            )

            // True only on the snapshot where the card-replace stage ends.
            val isCardReplaceStageTransitioned = wasCardReplaceAdjacent && !isCardReplaceStageFromSnapshot
            wasCardReplaceAdjacent = isCardReplaceStageFromSnapshot

            val playerOnTurn = table.playerOnTurn
            // Automatic bring-in happens only when it is my bring-in turn, the always-bring-in
            // preference is on, and it has not already been done in this hand.
            if (
                playerOnTurn != null &&
                playerOnTurn.isMe &&
                playerOnTurn.isBringIn &&
                _uiTableSettings.value.alwaysBringInState &&
                lastAutoBringInHandNumber != table.handNumber
            ) {
                // Stored before sending, so neither a repeated snapshot of the same turn nor an
                // open dialog causes a second send.
                lastAutoBringInHandNumber = table.handNumber
                val isAofEnabled = (details as? RingDetails)?.ringSettings?.isAOFEnabled ?: false
                // A negative minimum bet is treated as all-in, and the amount then becomes
                // maximumRaise.
                val isAllIn = playerOnTurn.minimumBet < 0L
                // The confirmation dialog appears only for an all-in on a no-limit table, without
                // AoF, and with confirmation on. In every other case the bid is sent directly.
                val canAllIn = isAllIn && !isAofEnabled && _uiTableSettings.value.allInConfirmationState && details.limit.isNoLimit()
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
            // Pre-actions are checked on every snapshot that has a player on turn, not only on my
            // turn.
            if (preActionSlot != null && playerOnTurn != null) {
                // True when the table's highest bet has risen since the pre-action was armed.
                val playerAvailableToFirePreAction = playerOnTurn.theHighestBet > _uiTableState.value.preActionArmedHighestBet
                // CHECK_OR_FOLD and CALL_ANY survive a raise, while CHECK_OR_CALL and ALL_IN are
                // dropped by one. RAISE_ANY is dropped only if there is also no room to raise
                // (both bounds 0). Example: CHECK_OR_CALL armed at 20 followed by a snapshot
                // showing 60 clears the slot and sends nothing.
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
                    // Restricts RAISE_ANY to all-in in three cases: the minimum bet is negative,
                    // no raise is allowed, or the game is pot-limit Omaha and the minimum raise
                    // equals the whole balance.
                    val canPlayerOnlyAllIn =
                        playerOnTurn.minimumBet < 0L ||
                            playerOnTurn.minimumRaise == 0L ||
                            (
                                activeVariant.isOmahaOrOmaha5() &&
                                    details.limit.isPotLimit() &&
                                    playerOnTurn.minimumRaise == playerOnTurn.playerBalance
                                )
                    firePreAction(it.activeTable, table.handNumber, preActionSlot, playerOnTurn, details.bigBlind, canPlayerOnlyAllIn)
                    clearPreAction()
                }
            }

            // Submit the armed card-replace pre-action once it is my turn during a card-replacing round.
            if (_uiTableState.value.cardReplacePreActionArmed &&
                playerOnTurn != null && playerOnTurn.isMe &&
                table.roundStatus.isCardReplacing()
            ) {
                // Sends the current discard selection; sendReplaceCards also clears it, and the
                // flag is cleared afterwards so this runs only once.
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
            // The banner shows on the first hand of a rotation, once per rotateIndex, and never
            // while the variant is Unknown.
            if (mixSummary != null &&
                mixSummary.handNumberInRotation == 1 &&
                mixSummary.currentVariant != TableVariant.Unknown &&
                lastVariantChangedRotateIndex != mixSummary.rotateIndex
            ) {
                lastVariantChangedRotateIndex = mixSummary.rotateIndex
                _uiTableState.update { it.copy(variantChanged = mixSummary.currentVariant) }
                viewModelScope.launch {
                    resetTableStateAfterDelay()
                }
            }
            val myPlayer = table.players.firstOrNull { player -> player.isMe }

            val tournamentDetails = details as? TournamentDetails
            // Record when the tournament pause durations last changed
            if (tournamentDetails != null) {
                // The pair changes whenever either duration changes. Its receive time is passed to
                // the tournament rebuy dialog by openBuyChips.
                val currentPauseDurations = Pair(
                    tournamentDetails.millisUntilGameStart,
                    tournamentDetails.millisUntilTournamentBreak,
                )
                if (currentPauseDurations != lastPauseDurations) {
                    lastPauseDurations = currentPauseDurations
                    _uiTableState.update { it.copy(pauseReceivedAtMillis = System.currentTimeMillis()) }
                }
            }

            // Tournament add-on offer
            if (table.askForAddon && !wasAskedForAddon) {
                // The add-on is accepted automatically only when the auto add-on preference is on
                // and tournament details exist; otherwise the dialog opens.
                if (_uiTableSettings.value.autoRebuyTournamentAddonEnabled && tournamentDetails != null) {
                    acceptAddOn(it.activeTable, tournamentDetails.id)
                } else {
                    _uiTableState.update {
                        it.copy(showAddOnDialog = true)
                    }
                }
            }

            // Updated on every snapshot, so a later true that follows a false is handled again.
            wasAskedForAddon = table.askForAddon

            // Rebuy request, handled once per server pause duration
            if (table.askToRebuy && table.pauseDurationInMillis != lastAskToRebuyPauseMillis) {
                val uiTableSettings = _uiTableSettings.value
                val accountCashBalance = _uiTableState.value.accountCashBalance
                // A double rebuy needs a tournament, my seat, the double preference, a tournament
                // that allows it, and enough funds for it.
                val shouldAutoDoubleRebuy = isTournament &&
                    tournamentDetails != null &&
                    myPlayer != null &&
                    uiTableSettings.autoRebuyTournamentDoubleEnabled &&
                    TournamentUtil.isDoubleReBuyEnabled(tournamentDetails) &&
                    TournamentUtil.doubleReBuyAvailable(tournamentDetails, accountCashBalance, myPlayer.funds)
                // A single rebuy is tried only when the double rebuy is not chosen.
                val shouldAutoSingleRebuy = !shouldAutoDoubleRebuy &&
                    isTournament &&
                    tournamentDetails != null &&
                    myPlayer != null &&
                    uiTableSettings.autoRebuyTournamentEnabled &&
                    TournamentUtil.canRebuy(tournamentDetails, myPlayer)

                if (shouldAutoDoubleRebuy) {
                    lastAskToRebuyPauseMillis = table.pauseDurationInMillis
                    // tournamentDetails cannot be null here because shouldAutoDoubleRebuy already
                    // checked it; the same holds in the single-rebuy branch.
                    submitTournamentRebuy(it.activeTable, tournamentDetails!!.id, isDouble = true)
                } else if (shouldAutoSingleRebuy) {
                    lastAskToRebuyPauseMillis = table.pauseDurationInMillis
                    submitTournamentRebuy(it.activeTable, tournamentDetails!!.id, isDouble = false)
                } else if (isTournament || (myPlayer != null && myPlayer.funds <= 0L)) {
                    // Only open when no buy-chips dialog is showing
                    if (_uiTableState.value.buyChipsDialog == null) {
                        lastAskToRebuyPauseMillis = table.pauseDurationInMillis
                        openBuyChips(it.activeTable, table.pauseDurationInMillis)
                    }
                } else {
                    // Reached only by a ring player who still holds chips; the request is marked
                    // handled with no action.
                    lastAskToRebuyPauseMillis = table.pauseDurationInMillis
                }
            }

            if (!isTournament && myPlayer != null && myPlayer.funds <= 0L &&
                myPlayer.buyChipsUntilMillis > System.currentTimeMillis() &&
                myPlayer.buyChipsUntilMillis != lastBuyChipsUntilMillis
            ) {
                // Only open when no buy-chips dialog is showing
                if (_uiTableState.value.buyChipsDialog == null) {
                    // Marked only when the dialog actually opens, as in the rebuy branch.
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
            // Opens once per distinct nonzero multiplier.
            if (spinNGoMultiplier != 0L && spinNGoMultiplier != lastSpinNGoMultiplierShown) {
                lastSpinNGoMultiplierShown = spinNGoMultiplier
                _uiTableState.update { it.copy(showSpinNGoDialog = true) }
            }

            // Play Again available
            val playAgainTemplateId = tournamentDetails?.playAgainTournament?.templateId ?: 0L
            // Opens once per distinct nonzero template id.
            if (playAgainTemplateId != 0L && playAgainTemplateId != lastPlayAgainTemplateIdShown) {
                lastPlayAgainTemplateIdShown = playAgainTemplateId
                _uiTableState.update { it.copy(showPlayAgainDialog = true) }
            }

            // Final reset step, applied in a single update. A new hand clears the hand-scoped
            // fields, and a round change clears only the armed pre-action. The rebuilt
            // PlayerExtendedData keeps isBountyValueVisible, which is true before the first build
            // and is flipped by toggleBountyValueVisibility.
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
                        useSideCards = !activeVariant.isAny7CardStud() && !activeVariant.hasDrawRounds(),
                        cardSize = if (activeVariant.isHoldem()) {
                            // Hold'em uses the extra-large player cards; every other variant uses
                            // the normal size.
                            CardSize.PlayerExtraLarge
                        } else {
                            CardSize.PlayerNormal
                        },
                        playerCardSortType = _uiTableSettings.value.cardSortState,
                        timeToPlayMillis = timeToPlayMS,
                        playerOnTurn = table.currentPlayerTurn,
                        seatSide = SeatSide.Left,
                        chatBubblesAllowed = !_uiTableSettings.value.chatMuteDisableBubbleState,
                        chatGifAllowed = !_uiTableSettings.value.chatMuteDisableGifState,
                        plainChatAllowed = !_uiTableSettings.value.chatMuteDisableChatState,
                        isTournament = isTournament,
                        isCapGame = activeVariant.isAnyCapGame(),
                        isSeated = myPlayer != null,
                        isNoSpellZone = table.bountySpellGame?.noSpellZone != null,
                        isBountyValueVisible = state.playerExtendedData?.isBountyValueVisible ?: true,
                        currency = details.currency,
                        ),
                )
            }
        }

        // The cash balance is the one in the table's currency, which is known only once the
        // table content arrives, so it follows both.
        val tableCurrencyId = _uiTableState.map { it.tableContent?.currency?.id }.distinctUntilChanged()
        // The balance is the Cash balance in the table currency, or 0 when none matches; player
        // notes are copied from the same account snapshot.
        launch(combine(accountSnapshot, tableCurrencyId, ::Pair)) { (snapshot, currencyId) ->
            _uiTableState.update {
                it.copy(accountCashBalance = snapshot.balances.firstOrNull { balance ->
                    balance.currencyId == currencyId && balance.type == BalanceType.Cash
                }?.value ?: 0L, playerNotes = snapshot.details.playerNotes)
            }
        }

        // Most notification types are filtered by activeTableId; spell results are filtered by the
        // players involved.
        launch(notificationSnapshot) { snapshot ->
            val notification = snapshot.type
            when (notification) {
                is NotificationType.SeventyTwoInfo -> {
                    val nowMillis = System.currentTimeMillis()
                    val seventyTwoInfoList = notification.seventyTwoInfoList
                    // An amount above 0 counts as a win and 0 or less as a loss. For example,
                    // amounts 50, 0 and -20 give one winner and two losers.
                    val winners = seventyTwoInfoList.filter { it.amount > 0L }
                    val losers = seventyTwoInfoList.filter { it.amount <= 0L }

                    _uiTableState.update {
                        // Every winner gets an event with the same time, replacing any older event
                        // for that player id.
                        it.copy(win72Events = it.win72Events + winners.associate { seventyTwoInfo ->
                            seventyTwoInfo.playerId to PlayerWin72Event(nowMillis)
                        })
                    }

                    // Winners and losers are animated in separate coroutines launched in
                    // viewModelScope, so this collector moves on immediately.
                    if (winners.isNotEmpty()) {
                        viewModelScope.launch { showWin72Chips(winners) }
                    }

                    if (losers.isNotEmpty()) {
                        viewModelScope.launch { Win72ChipsUpdate(this@TableViewModel, losers).run() }
                    }
                }

                is NotificationType.ActivateBountySpell -> {
                    // A rotate-seats spell on this table opens a seat-change window that ends 10 s
                    // from now.
                    if (notification.tableId == activeTableId && notification.variant == BountySpellVariant.ROTATE_SEATS) {
                        _uiTableState.update { current ->
                            current.copy(seatChangeExpiresAtMillis = System.currentTimeMillis() + SEAT_CHANGE_DURATION_MILLIS)
                        }
                    }
                }

                is NotificationType.RabbitHuntingStarted -> {
                    // The player id stays set until the reset step clears it on the next new hand.
                    if (notification.tableId == activeTableId) {
                        _uiTableState.update { current ->
                            current.copy(rabbitHuntingStartedByPlayerId = notification.playerId)
                        }
                    }
                }

                is NotificationType.HandWon -> {
                    // Winners and losers stay set until the reset step clears them on the next new
                    // hand.
                    if (notification.tableId == activeTableId) {
                        _uiTableState.update { current ->
                            current.copy(handWonWinners = notification.winners, handWonLosers = notification.losers)
                        }
                    }
                }
                is NotificationType.SpellExecuted -> {
                    // The result is shown when the initiator or any affected player sits at the
                    // current table; otherwise this notification is skipped.
                    val currentTablePlayerIds = _uiTableState.value.players.map { it.id }.toSet()
                    val initiatorId = notification.initiatorPlayer?.playerId
                    val hasInitiatorInCurrentTable = initiatorId != null && initiatorId in currentTablePlayerIds
                    val hasAffectedInCurrentTable = notification.affectedPlayers.orEmpty().any { it.playerId in currentTablePlayerIds }
                    if (!hasInitiatorInCurrentTable && !hasAffectedInCurrentTable) return@launch
                    _uiTableState.update { current ->
                        current.copy(spellExecuted = notification)
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * The same id leaves the state unchanged. Otherwise the id and the summary are set in one
     * update, so the central collector never sees the new id paired with the old summary.
     */
    fun selectTable(tableId: Int) {
        _uiTableState.update { uiState ->
            if (uiState.activeTable == tableId) uiState
            else uiState.copy(
                activeTable = tableId,
                summary = findSummary(tableId, summarySnapshot.value)
            )
        }
    }

    /**
     * Rings match by details.id and must have a table; a tournament matches when one of its tables
     * has the id. Rings are searched first, and the result is null when neither matches.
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
        // Stored per table and per account only; no server request is sent here.
        val accountId =
            accountSnapshot.value.details.id
        tableStorage.updateTimeBankSettings(tableId, accountId, timeBankSetting.value)
    }

    fun toggleAof(tableId: Int) {
        val accountId =
            accountSnapshot.value.details.id
        // The new state is the opposite of the value the settings currently show; it is both
        // stored and sent to the server.
        val newState = _uiTableSettings.value.aofEnabled.not()
        tableStorage.updateAof(tableId, accountId, newState)
        sendRequest(TableViewModelToggleAofRequest(tableId, newState))
    }

    fun updateStraddle(tableId: Int, isStraddleOn: Boolean) {
        sendRequest(TableViewModelUpdateStraddleRequest(tableId, isStraddleOn))
    }

    fun openDealerTipDialog() {
        _uiTableState.update { it.copy(showDealerTipDialog = true) }
    }

    fun dismissDealerTipDialog() {
        _uiTableState.update { it.copy(showDealerTipDialog = false) }
    }

    fun tipDealerToStrip(tableId: Int, amount: Long) {
        sendRequest(TableViewModelTipDealerToStripRequest(tableId, amount))
        dismissDealerTipDialog()
    }

    fun tipDealerToReplace(tableId: Int, amount: Long) {
        sendRequest { repository.tipDealerToReplace(tableId, amount) }
        dismissDealerTipDialog()
    }

    fun openBuyChips(tableId: Int, pauseEndTimestampMillis: Long? = null) {
        val currentState = _uiTableState.value
        val player = currentState.players.find { it.isMe } ?: return
        val accountCashBalance = currentState.accountCashBalance
        when (val summary = currentState.summary) {
            is Ring -> {
                val ringDetails = summary.details
                val scale = ringDetails.bigBlind
                // Table limits are counted in big blinds; for example, a big blind of 20 with
                // minAmountToSit 40 gives 800.
                val minSitAmount = ringDetails.minAmountToSit * scale
                val tableBalance = player.funds

                // The deposit prompt appears when the account cannot cover the minimum and either
                // the table stack or the account is empty.
                if (accountCashBalance < minSitAmount && (tableBalance <= 0L || accountCashBalance <= 0L)) {
                    _uiTableState.update {
                        it.copy(
                            buyChipsDialog = BuyChipsDialogState.DepositNow(
                                tableId = tableId,
                                currency = ringDetails.currency,
                                minAmountToSit = minSitAmount,
                                hasDepositGateway = repository.gatewaySnapshot.value.deposits.isNotEmpty(),
                            )
                        )
                    }
                } else {
                    // Worked case: big blind 20, limits of 40/100/50 big blinds, 300 on the table,
                    // balance 1200. Then min is 800-300=500, max is 2000-300=1700 capped to 1200,
                    // and default is 1000. With a balance of 400 instead,
                    // shouldAllowBuyUnderMinimum is true and min, max and default all become 400.
                    var minSafeBuyIn = minSitAmount - tableBalance
                    var maxSafeBuyIn = ringDetails.maxAmountToSit * scale - tableBalance
                    var defaultSafeBuyIn = ringDetails.defaultAmountToSit * scale
                    // Computed before any clamping, from the raw gap to the minimum.
                    val autoDeposit = tableBalance > 0L && accountCashBalance < minSafeBuyIn

                    if (minSafeBuyIn > accountCashBalance) {
                        minSafeBuyIn = accountCashBalance
                    }
                    // Raised to one big blind when the max allows more than that.
                    if (minSafeBuyIn < scale && maxSafeBuyIn > scale) {
                        minSafeBuyIn = scale
                    }
                    // When both bounds are under one big blind, the min becomes maxSafeBuyIn.
                    // For example, scale 20 and max 5 gives a min of 5.
                    if (minSafeBuyIn < scale && maxSafeBuyIn < scale) {
                        minSafeBuyIn = maxSafeBuyIn
                    }
                    if (maxSafeBuyIn > accountCashBalance) {
                        maxSafeBuyIn = accountCashBalance
                    }
                    if (defaultSafeBuyIn > maxSafeBuyIn) {
                        defaultSafeBuyIn = maxSafeBuyIn
                    }

                    _uiTableState.update {
                        it.copy(
                            buyChipsDialog = BuyChipsDialogState.RingBuyChips(
                                tableId = tableId,
                                currency = ringDetails.currency,
                                min = minSafeBuyIn,
                                max = maxSafeBuyIn,
                                default = defaultSafeBuyIn,
                                moneyOnTable = tableBalance,
                                shouldAllowBuyUnderMinimum = autoDeposit,
                                balance = accountCashBalance,
                                buyChipsEndTimestampMillis = pauseEndTimestampMillis,
                            )
                        )
                    }
                }
            }

            is Tournament -> {
                val details = summary.details

                // No dialog opens when the account cannot pay the rebuy fee.
                if (accountCashBalance < details.rebuyFee) {
                    return
                }
                // During a pause the rebuy is offered only if the tournament allows it.
                pauseEndTimestampMillis?.let {
                    if (!TournamentUtil.canRebuy(details, player)) return
                }
                _uiTableState.update {
                    it.copy(
                        buyChipsDialog = BuyChipsDialogState.TournamentRebuy(
                            tableId = tableId,
                            tournamentDetails = details,
                            isDoubleRebuyEligible = TournamentUtil.doubleReBuyAvailable(
                                details,
                                accountCashBalance,
                                player.funds
                            ),
                            pauseEndTimestampMillis = pauseEndTimestampMillis,
                            pauseReceivedAtMillis = currentState.pauseReceivedAtMillis,
                        )
                    )
                }
            }

            else -> return

        }
    }

    fun dismissBuyChipsDialog() {
        _uiTableState.update { it.copy(buyChipsDialog = null) }
    }

    /**
     * Buys the amount and then confirms it, as two requests in that order.
     */
    fun submitRingBuyChips(tableId: Int, amount: Long) {
        sendRequest { repository.buyChips(tableId, amount) }
        sendRequest { repository.confirmRingBuyChips(tableId) }
        dismissBuyChipsDialog()
    }

    /** hasMoneyOnTable - if table balance have money, player will be set to the Ready state. Otherwise, set to the LeaveSeat state. */
    fun cancelRingBuyChips(tableId: Int, hasMoneyOnTable: Boolean) {
        val status = if (hasMoneyOnTable) PlayerStatus.Ready else PlayerStatus.LeaveSeat
        sendRequest { CancelRingBuyChipsRequest(tableId, status)() }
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
        sendRequest(TableViewModelUpdateR2TStateRequest(tableId, r2t))
    }

    fun updateJumpToTableSetting(enabled: Boolean) {
        sendRequest(TableViewModelUpdateJumpToTableSettingRequest(enabled))
    }

    fun changeAutoMuckSetting(enabled: Boolean) {
        sendRequest { ChangeAutoMuckSettingRequest(enabled)() }
    }

    /**
     * Works only on ring tables; after joining, the current cash auto-rebuy settings are sent to
     * that table.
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

    /**
     * Nothing changes while playerExtendedData is null.
     */
    fun toggleBountyValueVisibility() {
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

    fun changeRaiseAmount(amount: Long) {
        _uiTableState.update { uiState ->
            uiState.copy(raiseBetAmount = amount)
        }
    }

    /**
     * Tapping the armed slot disarms it. Another slot replaces it and records the current highest
     * bet as the baseline the central collector compares against.
     */
    fun togglePreAction(slot: PreActionSlot, currentHighestBet: Long) {
        _uiTableState.update {
            if (it.preActionSlot == slot) it.copy(
                preActionSlot = null,
                preActionArmedHighestBet = 0L,
            )
            else it.copy(
                preActionSlot = slot,
                preActionArmedHighestBet = currentHighestBet,
            )
        }
    }

    /** Без отправки — просто снимает armed-состояние. */
    private fun clearPreAction() {
        _uiTableState.update {
            it.copy(
                preActionSlot = null,
                preActionArmedHighestBet = 0L,
            )
        }
    }

    /**
     * Called by the central collector on my turn with the armed slot.
     */
    private fun firePreAction(
        tableId: Int,
        handNumber: Int,
        slot: PreActionSlot,
        playerOnTurn: PlayerOnTurn,
        bigBlind: Long,
        playerCanOnlyAllIn: Boolean,
    ) {
        when (slot) {
            PreActionSlot.CHECK_OR_FOLD -> {
                // Если к игроку доехал бет — fold; иначе check.
                if (playerOnTurn.theHighestBet > playerOnTurn.playerAlreadyBet) {
                    sendFold(tableId, handNumber)
                } else if (playerOnTurn.playerAlreadyBet == bigBlind) {
                    // BB уже спасён — ставить нечего.
                } else {
                    sendBid(tableId, handNumber, playerOnTurn.minimumBet)
                }
            }

            PreActionSlot.CHECK_OR_CALL -> {
                // Отрицательная минималка — шлём maximumRaise (с подтверждением all-in, если оно
                // включено), иначе minimumBet.
                val isAllIn = playerOnTurn.minimumBet < 0L
                val amount = if (isAllIn) playerOnTurn.maximumRaise else playerOnTurn.minimumBet
                if (isAllIn && _uiTableSettings.value.allInConfirmationState) {
                    openAllInConfirmDialog(AllInConfirmAction.Check, amount)
                } else {
                    sendBid(tableId, handNumber, amount)
                }
            }

            // Unlike CHECK_OR_CALL, this slot is not dropped by a raise, so it may fire against a
            // larger bet.
            PreActionSlot.CALL_ANY -> {
                // Так же, как CHECK_OR_CALL: при отрицательной минималке шлём maximumRaise,
                // иначе minimumBet.
                val amount = if (playerOnTurn.minimumBet < 0L) {
                    playerOnTurn.maximumRaise
                } else {
                    playerOnTurn.minimumBet
                }
                if (playerOnTurn.minimumBet < 0L && _uiTableSettings.value.allInConfirmationState) {
                    openAllInConfirmDialog(AllInConfirmAction.Check, amount)
                } else {
                    sendBid(tableId, handNumber, amount)
                }
            }

            // This slot never opens the all-in confirmation, even when all-in is the only choice.
            PreActionSlot.RAISE_ANY -> {
                // Если игроку доступен только allin — шлём maximumRaise, иначе minimumRaise.
                val amount = if (playerCanOnlyAllIn) {
                    playerOnTurn.maximumRaise
                } else {
                    playerOnTurn.minimumRaise
                }
                sendBid(tableId, handNumber, amount)
            }

            // Always sends the maximum raise, without confirmation.
            PreActionSlot.ALL_IN -> sendBid(tableId, handNumber, playerOnTurn.maximumRaise)
        }
    }

    /**
     * Indices are kept in a set, so repeated taps add and then remove the same card.
     */
    fun toggleCardToDiscard(cardIndex: Int) {
        _uiTableState.update {
            it.copy(
                selectedCardsToDiscard =
                    if (it.selectedCardsToDiscard.contains(cardIndex)) {
                        it.selectedCardsToDiscard.minus(cardIndex)
                    } else {
                        it.selectedCardsToDiscard.plus(cardIndex)
                    }
            )
        }
    }

    /**
     * The selection is cleared right after the request is handed over.
     */
    fun sendReplaceCards(tableId: Int, handNumber: Int, cardIndices: Set<Int>) {
        sendRequest {
            repository.sendReplaceCards(tableId, handNumber, cardIndices)
        }
        _uiTableState.update {
            it.copy(selectedCardsToDiscard = emptySet())
        }
    }

    fun toggleCardReplacePreAction() {
        _uiTableState.update {
            it.copy(cardReplacePreActionArmed = !it.cardReplacePreActionArmed)
        }
    }

    fun showCards(tableId: Int, handNumber: Int) {
        sendRequest { repository.showCards(tableId, handNumber) }
    }

    fun hideCards(tableId: Int, handNumber: Int) {
        sendRequest { HideCardsRequest(tableId, handNumber)() }
    }

    /**
     * The flag is set before the request is sent; the central collector clears it once the table
     * stops asking for the big blind.
     */
    fun payBigBlind(tableId: Int) {
        _uiTableState.update {
            it.copy(bigBlindRequestedLocally = true)
        }
        sendRequest { repository.payBigBlind(tableId) }
    }

    fun imBack(tableId: Int) {
        sendRequest { ImBackRequest(tableId)() }
    }

    fun openLeaveTableDialog() {
        _uiTableState.update {
            it.copy(showLeaveTableDialog = true)
        }
    }

    fun dismissLeaveTableDialog() {
        _uiTableState.update {
            it.copy(showLeaveTableDialog = false)
        }
    }

    fun leaveSeat(tableId: Int) {
        sendRequest { repository.leaveSeat(tableId) }
    }

    fun sitOutNextHand(tableId: Int) {
        sendRequest { repository.sitOutNextHand(tableId) }
    }

    fun sitOutNextBB(tableId: Int) {
        sendRequest { repository.sitOutNextBB(tableId) }
    }

    fun startCallTime(tableId: Int) {
        sendRequest { repository.startCallTime(tableId) }
    }

    fun openLeaveTableConfirmDialog() {
        _uiTableState.update { it.copy(showLeaveTableConfirmDialog = true) }
    }

    fun dismissLeaveTableConfirmDialog() {
        _uiTableState.update { it.copy(showLeaveTableConfirmDialog = false) }
    }

    fun updateLeaveTableConfirmationSetting(enabled: Boolean) {
        tableStorage.updateLeaveTableConfirmation(enabled)
    }

    fun sendLeaveTableRequest(tableId: Int) {
        sendRequest { repository.sendLeaveTableRequest(tableId) }
    }

    fun setWaitingListJoined(tableId: Int, joined: Boolean) {
        sendRequest { repository.setWaitingListJoined(tableId, joined) }
    }

    /**
     * Запоминает [receivedAtMillis] закрытой анимации джекпота.
     */
    fun dismissJackpotCelebration(receivedAtMillis: Long) {
        _uiTableState.update { it.copy(dismissedJackpotWonAtMillis = receivedAtMillis) }
    }

    /**
     * Запоминает [receivedAtMillis] закрытой модалки победителей джекпота.
     */
    fun dismissJackpotWinnersPopup(receivedAtMillis: Long) {
        _uiTableState.update { it.copy(dismissedJackpotWinnersPopupAtMillis = receivedAtMillis) }
    }

    /**
     * Отправляет ответ на вопрос игровой команды и закрывает диалог.
     */
    fun answerGameCommandsQuestion(askQuestion: AskQuestion, yes: Boolean) {
        // The answer id is stored as dismissed right after sending, which hides the dialog for
        // that question.
        sendRequest { AnswerGameCommandsRequest(askQuestion, yes)() }
        dismissGameCommandsQuestion(askQuestion.answerId)
    }

    /**
     * Закрывает диалог вопроса без отправки ответа.
     */
    fun dismissGameCommandsQuestionOnTimeout(answerId: Int) {
        dismissGameCommandsQuestion(answerId)
    }

    private fun dismissGameCommandsQuestion(answerId: Int) {
        _uiTableState.update { it.copy(dismissedGameCommandsAnswerId = answerId) }
    }

    fun dismissSpinNGoDialog() {
        _uiTableState.update { it.copy(showSpinNGoDialog = false) }
    }

    /** Скрывает "Play Again?" модалку без отправки в BO. */
    fun dismissPlayAgainDialog() {
        _uiTableState.update { it.copy(showPlayAgainDialog = false) }
    }

    /**
     * Submit "Play Again?" — шлёт в BO выбранный [templateId] и закрывает диалог.
     */
    fun submitPlayAgain(templateId: Long) {
        sendRequest { repository.submitPlayAgain(templateId) }
        dismissPlayAgainDialog()
    }

    /** Открывает диалог предупреждения о fold. */
    fun openFoldWarningDialog() {
        _uiTableState.update { it.copy(showFoldWarningDialog = true) }
    }

    fun dismissFoldWarningDialog() {
        _uiTableState.update { it.copy(showFoldWarningDialog = false) }
    }

    /**
     * dismissAllInConfirmDialog clears only the action, so the amount stays until the next open.
     */
    fun openAllInConfirmDialog(action: AllInConfirmAction, amount: Long) {
        _uiTableState.update {
            it.copy(
                allInConfirmAction = action,
                allInConfirmAmount = amount,
            )
        }
    }

    fun dismissAllInConfirmDialog() {
        _uiTableState.update {
            it.copy(
                allInConfirmAction = null,
            )
        }
    }

    fun openPlayerHudDialog(playerId: Int) {
        _uiTableState.update { it.copy(hudStatsPlayerId = playerId) }
    }

    fun dismissPlayerHudDialog() {
        _uiTableState.update { it.copy(hudStatsPlayerId = null) }
    }

    fun openTourneyInfoDialog() {
        _uiTableState.update { it.copy(showTourneyInfoDialog = true) }
    }


    fun dismissTourneyInfoDialog() {
        _uiTableState.update { it.copy(showTourneyInfoDialog = false) }
    }

    fun openFallGuysDialog() {
        _uiTableState.update { it.copy(showFallGuysDialog = true) }
    }

    fun dismissFallGuysDialog() {
        _uiTableState.update { it.copy(showFallGuysDialog = false) }
    }

    fun openMysteryBountyDialog() {
        _uiTableState.update { it.copy(showMysteryBountyDialog = true) }
    }

    fun dismissMysteryBountyDialog() {
        _uiTableState.update { it.copy(showMysteryBountyDialog = false) }
    }

    fun openPlayerInfoDialog(playerId: Int) {
        _uiTableState.update { it.copy(playerInfoPlayerId = playerId) }
    }

    fun dismissPlayerInfoDialog() {
        _uiTableState.update { it.copy(playerInfoPlayerId = null) }
    }

    /**
     * Opening the mute confirmation closes the player info dialog; backToPlayerInfoFromMuteConfirm
     * reverses this.
     */
    fun openMutePlayerConfirm(playerId: Int) {
        _uiTableState.update {
            it.copy(
                mutePlayerConfirmPlayerId = playerId,
                playerInfoPlayerId = null
            )
        }
    }

    fun dismissMutePlayerConfirm() {
        _uiTableState.update { it.copy(mutePlayerConfirmPlayerId = null) }
    }

    fun backToPlayerInfoFromMuteConfirm(playerId: Int) {
        _uiTableState.update {
            it.copy(
                playerInfoPlayerId = playerId,
                mutePlayerConfirmPlayerId = null
            )
        }
    }

    /**
     * The note and the color go out as two requests, and then the dialog closes.
     */
    fun savePlayerNote(playerId: Int, note: String, colorArgb: String) {
        sendRequest { savePlayerNoteRequest(playerId, note) }
        sendRequest { savePlayerColorRequest(playerId, colorArgb) }
        dismissPlayerInfoDialog()
    }

    fun confirmMutePlayer(playerId: Int, tableId: Int, isMuted: Boolean) {
        // isMuted true sends a mute request, and false sends an unmute request.
        if (isMuted) {
            sendRequest { MutePlayerRequest(tableId, playerId)() }
        } else {
            sendRequest { UnmutePlayerRequest(tableId, playerId)() }
        }
        dismissMutePlayerConfirm()
    }

    fun acceptAddOn(tableId: Int, tournamentId: Int) {
        sendRequest { AcceptAddOnRequest(tableId, tournamentId)() }
        dismissAddOnDialog()
    }

    fun rejectAddOn(tableId: Int, tournamentId: Int) {
        sendRequest { rejectAddOnRequest(tableId, tournamentId) }
        dismissAddOnDialog()
    }

    fun dismissAddOnDialog() {
        _uiTableState.update { it.copy(showAddOnDialog = false) }
    }

    fun openAutoRebuyDialog() {
        _uiTableState.update { it.copy(showAutoRebuyDialog = true) }
    }

    fun dismissAutoRebuyDialog() {
        _uiTableState.update { it.copy(showAutoRebuyDialog = false) }
    }

    fun saveAutoRebuySettings(
        cashEnabled: Boolean,
        ifCondition: AutoRebuyIfCondition,
        thenAmount: AutoRebuyThenAmount,
        tournamentEnabled: Boolean,
        tournamentDoubleEnabled: Boolean,
        tournamentAddonEnabled: Boolean
    ) {
        // Persist the settings
        lobbyStorage.updateAutoRebuyCashEnabled(cashEnabled)
        lobbyStorage.updateAutoRebuyIfCondition(ifCondition.value)
        lobbyStorage.updateAutoRebuyThenAmount(thenAmount.value)
        lobbyStorage.updateAutoRebuyTournamentEnabled(tournamentEnabled)
        lobbyStorage.updateAutoRebuyTournamentDoubleEnabled(tournamentDoubleEnabled)
        lobbyStorage.updateAutoRebuyTournamentAddonEnabled(tournamentAddonEnabled)

        // Condition sent to the tables; 0 when cash auto-rebuy is off
        val ifValue = if (cashEnabled) ifCondition.value else 0

        // Send saveAutoRebuy to every cash and tournament table the user is seated at
        val summary = summarySnapshot.value
        val cashTables = summary.rings.mapNotNull { it.table }
        val tournamentTables = summary.tournaments
            .mapNotNull { it.tables }
            .flatten()
        val allTables = cashTables + tournamentTables

        // Keeps only the tables that list my player among their seats.
        val myTables = allTables.filter { table ->
            table.players.any { it.isMe }
        }

        myTables.forEach { table ->
            sendRequest { saveAutoRebuySettingsRequest(table, ifValue, thenAmount) }
        }
    }

    /**
     * The target table is activeTableId from the central collector, not a parameter.
     */
    fun activateSeatChangeSpell(playerId: Int) {
        sendRequest {
            WsSpellActivationRequest(
                tableId = activeTableId,
                selectedPlayerId = playerId,
                spellVariant = BountySpellVariant.ROTATE_SEATS.value
            )
        }
    }

    fun activateSpell(variant: BountySpellVariant) {
        sendRequest {
            WsSpellActivationRequest(
                tableId = activeTableId,
                spellVariant = variant.value
            )
        }
    }

    fun dismissSpellExecuted() {
        _uiTableState.update { it.copy(spellExecuted = null) }
    }

    fun answerAntiBotQuestion(question: AntiBotQuestion, answer: QuestionAnswer) {
        sendRequest { AnswerAntiBotRequest(question, answer)() }
        // Recorded right after sending; dismissAntiBotQuestionOnTimeout sets the same field
        // without sending an answer.
        _uiTableState.update { it.copy(dismissedAntiBotQuestionId = question.id) }
    }

    fun dismissAntiBotQuestionOnTimeout(id: Int) {
        _uiTableState.update { it.copy(dismissedAntiBotQuestionId = id) }
    }

    fun requestRabbitHunting(tableId: Int, handNumber: Int) {
        sendRequest { requestRabbitHuntingRequest(tableId, handNumber) }
    }

    fun sendChatMessage(tableId: Int, message: String) {
        sendRequest { sendChatMessageRequest(tableId, message) }
    }

    fun sendEmoticon(tableId: Int, emoticonId: Int) {
        sendRequest { sendEmoticonRequest(tableId, emoticonId) }
    }

    /**
     * These chat mute methods only write storage; the chatMute collectors in init pass the values
     * back into the settings.
     */
    fun updateChatMuteDisableGif(enabled: Boolean) = tableStorage.updateChatMuteDisableGif(enabled)
    fun updateChatMuteMuteGif(enabled: Boolean) = tableStorage.updateChatMuteMuteGif(enabled)
    fun updateChatMuteDisableBubble(enabled: Boolean) = tableStorage.updateChatMuteDisableBubble(enabled)
    fun updateChatMuteMuteBubble(enabled: Boolean) = tableStorage.updateChatMuteMuteBubble(enabled)
    fun updateChatMuteDisableChat(enabled: Boolean) = tableStorage.updateChatMuteDisableChat(enabled)

}
