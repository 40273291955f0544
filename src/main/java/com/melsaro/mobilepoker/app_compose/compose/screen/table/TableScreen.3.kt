package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.player.PlayerStatus
import com.melsaro.lib.util.TournamentUtil
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.app.isPortraitMode
import com.melsaro.mobilepoker.app_compose.compose.dialog.addon.AddOnDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.allin.AllInConfirmationDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.autorebuy.AutoRebuySettingsDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.fold.FoldWarningDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.hud.PlayerHudDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.playerinfo.MutePlayerConfirmDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.playerinfo.PlayerInfoDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.spell.SpellExecutedDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.tournament.PlayAgainTournamentDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.tournament.SpinAndGoSpinnerDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.tourneyinfo.FallGuysDetailsDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.tourneyinfo.MysteryBountyLevelInfoDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.tourneyinfo.TourneyInfoDialog
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableActionButtons
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableCardReplaceControls
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableCardReplacePreAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableInlineAskQuestion
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TablePassiveActionCheckboxes
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TablePayBigBlindButton
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableShowCardsControls
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.isCardReplaceAdjacent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.BuyChipsDialogState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableUiState
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner.FeatureBannerAction
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner.FeatureBannerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.FeatureBannerUiState
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

/**
 * Field-for-field copy into the model the pot animation draws.
 */
private fun TableUiState.HandWonWinner.toPotCollectWinner() =
    TablePotCollectWinner(
        nickName = nickName,
        amount = amount,
        avatarImageUrl = avatarImageUrl,
        handStrengthName = handStrengthName,
        winningCards = winningCards,
    )

@Composable
fun TableScreenInternal(
    state: TableUiState,
    onAction: (TableAction) -> Unit,
    featureBanner1: FeatureBannerUiState?,
    featureBanner2: FeatureBannerUiState?,
    settingsState: State<TableSettings>,
    onLongClick: (Int, Float, Float) -> Unit,
) {
    // Reading through the State delegate makes this screen recompose whenever the table settings
    // change.
    val settings by settingsState
    val isPortrait = isPortraitMode()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // False when there is no table content yet.
        val canTip = state.tableContent?.canTip == true
        TableFelt(
            isPortrait = isPortrait,
            canTip = canTip,
            modifier = Modifier.fillMaxSize(),
        )

        val tableContent = state.tableContent
        // Cards, pot and pause banner are drawn only once table content has arrived.
        if (tableContent != null) {
            TableCardsAndPot(
                communityCards = tableContent.communityCards,
                communityCardsR2T1 = tableContent.communityCardsR2T1,
                communityCardsR2T2 = tableContent.communityCardsR2T2,
                potDetails = tableContent.potDetails,
                potDonation = tableContent.potDonation,
                players = state.players,
                currency = tableContent.currency,
                modifier = Modifier.align(Alignment.Center),
                showOneChip = settings.showOneChip,
                isTournament = tableContent.tournamentDetails != null,
                showPotWithRakeAmount = settings.showPotWithRakeAmount,
                showBigBlindInChips = if (settings.isTournament) settings.tournamentBBState else settings.ringBBState,
                bigBlind = tableContent.bigBlind,
            )
            // The pause banner exists only for tournament tables.
            tableContent.tournamentDetails?.let { details ->
                TablePauseBanner(
                    tournamentDetails = details,
                    pauseReceivedAtMillis = state.pauseReceivedAtMillis,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        val playerExtendedData = state.playerExtendedData
        // Seats are drawn only after the extended player data has arrived.
        if (playerExtendedData != null) {
            PlayerTableSeats(
                players = state.players,
                seatsMax = state.numberOfSeats,
                isPortrait = isPortrait,
                playerExtendedData = playerExtendedData,
                events = state.seatEvents,
                modifier = Modifier.fillMaxSize(),
                onLongClick = onLongClick,
            )
        }

        tableContent?.let { tc ->
            val jackpot = tc.jackpotWon
            if (jackpot != null) {
                val t = jackpot.jackpotReceivedTimeInMillis
                // The jackpot is hidden only while the dismissed timestamp equals this jackpot's
                // receipt time. A later jackpot with a new timestamp shows again.
                val showJackpot = state.dismissedJackpotWonAtMillis != t
                if (showJackpot) {
                    TableJackpotCelebration(
                        jackpotWon = jackpot,
                        currency = tc.currency,
                        isFreshSession = state.isFreshJackpotPush,
                        dismissedJackpotWinnersPopupAtMillis = state.dismissedJackpotWinnersPopupAtMillis,
                        onClose = { jackpotCloseAction(onAction, jackpot) },
                        onWinnersPopupClose = { jackpotWinnersPopupClose(onAction, jackpot) },
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }

            val antiBot = tc.antiBotQuestion
            if (antiBot != null) {
                val id = antiBot.id
                // A null dismissed id never hides the question, even if the question's own id is
                // null. Only an exact id match hides it.
                val hidden = state.dismissedAntiBotQuestionId != null &&
                    id == state.dismissedAntiBotQuestionId
                if (!hidden) {
                    TableAntiBotOverlay(
                        question = antiBot,
                        languageId = state.currentLanguageId,
                        receivedAtMillis = state.antiBotQuestionReceivedAtMillis ?: System.currentTimeMillis(),
                        isPortrait = isPortrait,
                        onAnswer = { given -> antiBotAnswerAction(onAction, antiBot, given) },
                        onSkip = { antiBotSkipAction(onAction, antiBot) },
                        onDismiss = { antiBotDismissAction(onAction, antiBot) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(horizontal = 10.dp, vertical = if (isPortrait) 10.dp else 0.dp)
                    )
                }
            }
        }

        tableContent?.let { tableContent ->
            val myPlayer = state.players.find { it.isMe }
            // Rebuy needs a seated player and a table not in all-in-or-fold mode. Ring details are
            // checked before tournament details. At a ring table, rebuy is allowed while funds are
            // below maxAmountToSit big blinds; with maxAmountToSit 100 and bigBlind 50, that means
            // funds under 5000.
            val canRebuy = myPlayer != null &&
                !tableContent.isAllInOrFold && when {
                tableContent.ringDetails != null -> {
                    val rd = tableContent.ringDetails
                    myPlayer.funds < rd.maxAmountToSit * rd.bigBlind
                }

                // The tournament branch matches only when TournamentUtil.canRebuy returns true. A
                // missing tournament falls through to false.
                tableContent.tournamentDetails?.let {
                    TournamentUtil.canRebuy(it, myPlayer)
                } ?: false -> true

                else -> false
            }
            Row(
                modifier = Modifier.align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                tableContent.ringDetails?.let { details ->
                    if (details.numberOfUsersPlaying >= details.maxPlayersOnTable) {
                        TableWaitingList(
                            watingList = details.usersWaiting ?: emptyList(),
                            username = settings.username,
                            isPortrait = isPortrait,
                            onJoin = { waitingListJoinAction(onAction, state) },
                            onLeave = { waitingListLeaveAction(onAction, state) },
                        )
                    }
                }

                if (myPlayer != null &&
                    myPlayer.status != PlayerStatus.Ready &&
                    myPlayer.status != PlayerStatus.LeaveSeat) {
                    TableImBackButton(onImBackClick = { imBackAction(onAction, state) })
                }
            }

            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Tip controls need both tipping enabled and a tip status. The click does nothing
                // for an observer.
                if (tableContent.canTip && tableContent.dealerTipStatus != null) {
                    TableDealerTip(
                        dealerTipStatus = tableContent.dealerTipStatus,
                        isPortrait = isPortrait,
                        onClick = {
                            if (state.players.any { it.isMe }) {
                                onAction(TableAction.OpenDealerTipDialog())
                            }
                        },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                }

                // hasFeatureBanners here follows the second banner, while the tournament info
                // dialog below follows the first.
                TableInfoBar(
                    tableContent = tableContent,
                    r2tState = settings.r2tState,
                    isTableR2TEnabled = settings.isTableR2TEnabled,
                    isR2TAlwaysOn = settings.isR2TAlwaysOn,
                    showTableInfo = settings.showTableInfo,
                    hasFeatureBanners = featureBanner2 != null,
                    earnedSpells = myPlayer?.spells?.earnedSpells,
                    onTournamentInfoClick = { onAction(TableAction.TourneyInfo()) },
                    onSpellsClick = { tourneyInfoAction(featureBanner2, onAction, state) },
                    onActivateSpell = { spell ->
                        onAction(TableAction.ActivateSpell(spell))
                    },
                )

                // Keep the last non-empty winners around so the animation has
                // something to show while it slides out after state clears.
                var lastHandWonWinners by remember { mutableStateOf(state.handWonWinners) }
                // The remembered list is only replaced by a non-empty list. An empty update leaves
                // the previous winners in place for the exit slide.
                if (state.handWonWinners.isNotEmpty()) {
                    lastHandWonWinners = state.handWonWinners
                }

                val handWonVisible = state.handWonWinners.isNotEmpty()
                AnimatedVisibility(
                    visible = handWonVisible,
                    enter = slideInHorizontally(animationSpec = tween(600)) { -it },
                    exit = slideOutHorizontally(animationSpec = tween(600)) { it },
                ) {
                    TablePotCollectAnimation(
                        potAmount = lastHandWonWinners.sumOf { it.amount },
                        winners = lastHandWonWinners.map { it.toPotCollectWinner() },
                        currency = tableContent.currency,
                        communityCards = state.seatEvents.communityCards,
                        communityCardsR2T1 = state.seatEvents.communityCardsR2T1,
                        communityCardsR2T2 = state.seatEvents.communityCardsR2T2,
                        isRabbitHunting = tableContent.rabbitHuntingActive,
                    )
                }

                // Keep the last non-null variant so the exit animation has
                // something to render after state.variantChanged is cleared.
                var lastVariantChange by remember { mutableStateOf(state.variantChanged) }
                state.variantChanged?.let { lastVariantChange = it }

                val variantVisible = state.variantChanged != null
                AnimatedVisibility(
                    visible = variantVisible,
                    enter = slideInHorizontally(animationSpec = tween(400)) { -it },
                    exit = slideOutHorizontally(animationSpec = tween(200)) { it },
                ) {
                    val change = lastVariantChange
                    if (change != null) {
                        TableVariantChangedBanner(
                            change,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 4.dp)
                        )
                    }
                }

                // No banner when the starter id matches no seated player, including when it is
                // null.
                val rabbitStarter = state.players.firstOrNull {
                    it.id == state.rabbitHuntingStartedByPlayerId
                }
                if (rabbitStarter != null) {
                    TableRabbitHuntingStartedBanner(
                        playerName = rabbitStarter.nickName,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 4.dp)
                    )
                }

                val isRabbitHunting = tableContent.rabbitHuntingActive
                TableRabbitHuntingButton(
                    isActive = isRabbitHunting,
                    freeAmount = tableContent.numberOfFreeRabbitHunting,
                    prizeAmount = tableContent.rabbitHuntingPrize,
                    currency = tableContent.currency,
                    neverRabbitHunt = settings.neverRabbitHuntState,
                    handNumber = tableContent.handNumber,
                    onClick = { rabbitHuntingButtonAction(onAction, state, tableContent) },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 4.dp),
                )
            }

            TableStatusIcons(
                activeTable = state.activeTable,
                ringBounty = tableContent.ringBounty,
                currency = tableContent.currency,
                straddle = tableContent.isStraddle,
                straddleEligible = tableContent.isStraddleEligible,
                timeBankState = settings.timeBankState,
                hasActivePlayerInSeat = state.players.any {
                    // These statuses count as actively seated. A plain seated player in any other
                    // status does not.
                    it.isMe && it.status in listOf(
                        PlayerStatus.Ready, PlayerStatus.LeftNextHand,
                        PlayerStatus.SitOutNextHand, PlayerStatus.SitOutNextBB
                    )
                },
                hasAnyPlayerInSeat = state.players.any { it.isMe },
                isAllInOrFold = tableContent.isAllInOrFold,
                aofEnabled = settings.aofEnabled,
                canRebuy = canRebuy,
                modifier = Modifier.align(Alignment.TopStart),
                onAction = onAction,
            )
            // Chat is open to observers when enabled, to seated players when sit-out
            // chat is enabled, and always to a seated player who is ready.
            val chatNotAvailable = if (!settings.observerChatEnabled &&
                !(settings.sitoutPlayerChatEnabled && state.players.any { it.isMe }) &&
                !state.players.any { it.isMe && it.status == PlayerStatus.Ready }) true else false
            Column(
                modifier = Modifier.align(Alignment.TopEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                PokerIcon(
                    icon = AppTheme.res.painter(if (isPortrait) R.drawable.top_bar_settings else R.drawable.land_top_bar_settings),
                    onClick = { onAction(TableAction.OpenSettingsDrawer()) },
                )
                if (!chatNotAvailable) {
                    TableChatToggleButton(
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp),
                        onClick = { onAction(TableAction.OpenChatDrawer()) },
                    )
                }
            }

            TableHandStrength(
                handStrength = tableContent.handStrength,
                secondHandStrength = tableContent.secondHandStrength,
                variant = tableContent.variant,
                isPortrait = isPortrait,
                modifier = Modifier.align(Alignment.BottomCenter),
            )

            // The same lookup as myPlayer above, the player flagged as this user.
            val mainPlayer = state.players.find { it.isMe }
            val playerOnTurn = tableContent.playerOnTurn
            // True only when it is this player's turn and the round status is a card-replacing
            // one.
            val isCardReplacingActive = playerOnTurn?.isMe == true &&
                tableContent.roundStatus.isCardReplacing
            // Only questions in "GameCommands" display mode are shown inline. One whose answerId
            // matches the dismissed id stays hidden.
            val askQuestion = tableContent.askQuestion?.takeIf {
                it.displayMode == "GameCommands" &&
                    (state.dismissedGameCommandsAnswerId == null ||
                        it.answerId != state.dismissedGameCommandsAnswerId)
            }
            // Exactly one bottom-center control is picked, and the order of these branches sets
            // priority. Card replacing beats the show-cards prompt, which beats the normal action
            // buttons. Pay big blind and the inline question can only appear when it is not this
            // player's turn.
            val cornerControl = when {
                isCardReplacingActive -> CornerControl.CardReplace
                playerOnTurn?.isMe == true && playerOnTurn.showCard -> CornerControl.ShowCards
                playerOnTurn?.isMe == true -> CornerControl.ActionButtons
                // The button stays hidden when auto-post is on, or once a big blind request was
                // already sent locally. That keeps it from reappearing while the request is
                // pending.
                tableContent.showBigBlind &&
                    !settings.autoPostBBState &&
                    !state.bigBlindRequestedLocally -> CornerControl.PayBigBlind
                askQuestion != null -> CornerControl.AskQuestion
                else -> null
            }
            val myCards = mainPlayer?.cards
            // The pre-action for discarding shows while holding cards in a round next to a
            // card-replace round, never during the replace itself.
            val showCardReplacePreAction = myCards != null &&
                !isCardReplacingActive &&
                isCardReplaceAdjacent(tableContent.roundStatus, tableContent.variant)
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                if (showCardReplacePreAction) {
                    TableCardReplacePreAction(
                        myCards = myCards ?: emptyList(),
                        selectedSlots = state.selectedCardsToDiscard,
                        isPreActionArmed = state.cardReplacePreActionArmed,
                        onAction = onAction,
                        modifier = Modifier.padding(bottom = 8.dp),
                    )
                }
                // Both ActionButtons and the null check on playerOnTurn are required. The check
                // also lets playerOnTurn be passed as non-null.
                if (cornerControl == CornerControl.ActionButtons && playerOnTurn != null) {
                    TableActionButtons(
                        activeTable = state.activeTable,
                        handNumber = tableContent.handNumber,
                        playerOnTurn = playerOnTurn,
                        limit = tableContent.limit,
                        variant = tableContent.variant,
                        smallBlind = tableContent.smallBlind,
                        bigBlind = tableContent.bigBlind,
                        currency = tableContent.currency,
                        roundStatus = tableContent.roundStatus,
                        isAllInOrFold = tableContent.isAllInOrFold,
                        allInConfirmationState = settings.allInConfirmationState,
                        raiseAmount = state.raiseBetAmount,
                        onAction = onAction,
                        isPortrait = isPortrait,
                        quickBetPresetIds = settings.quickBetPresetIds,
                        isChipSliderEnabled = settings.chipSliderEnabled,
                        showBigBlindInChips = if (settings.isTournament) settings.tournamentBBState else settings.ringBBState,
                    )
                }
            }

            if (cornerControl == CornerControl.CardReplace) {
                // With no cards for this player, nothing is drawn even though CardReplace was
                // chosen.
                mainPlayer?.cards?.let { cards ->
                    TableCardReplaceControls(
                        activeTable = state.activeTable,
                        handNumber = tableContent.handNumber,
                        myCards = cards,
                        roundStatus = tableContent.roundStatus,
                        selectedSlots = state.selectedCardsToDiscard,
                        onAction = onAction,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp),
                    )
                }
            } else if (cornerControl == CornerControl.ShowCards) {
                TableShowCardsControls(
                    onShow = { showCardsPrimaryAction(onAction, state, tableContent) },
                    onMuck = { showCardsSecondaryAction(onAction, state, tableContent) },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                )
            } else if (cornerControl == CornerControl.PayBigBlind) {
                TablePayBigBlindButton(
                    onClick = { payBigBlindAction(onAction, state) },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                )
            } else if (cornerControl == CornerControl.AskQuestion && askQuestion != null) {
                TableInlineAskQuestion(
                    question = askQuestion,
                    receivedAtMillis = state.gameCommandsQuestionReceivedAtMillis ?: System.currentTimeMillis(),
                    onAnswer = { askQuestionAnswerAction(onAction, askQuestion) },
                    onSkip = { askQuestionSecondaryAction(onAction, askQuestion) },
                    onClose = { askQuestionTertiaryAction(onAction, askQuestion) },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                )
            }

            // Pre-action checkboxes appear only while another player is on turn and no
            // card-replace round is running.
            if (playerOnTurn != null &&
                !playerOnTurn.isMe &&
                !tableContent.roundStatus.isCardReplacing) {
                // Busted here means seated, not folded and holding zero funds. Such a player gets
                // no pre-action checkboxes.
                val isBusted = mainPlayer != null && !mainPlayer.fold && mainPlayer.funds == 0L
                // A raise pre-action needs a non-zero minimum raise. In pot-limit Omaha or Omaha 5
                // it is also withheld when the minimum raise equals the player's whole balance.
                val canRaise = playerOnTurn.minimumRaise != 0L &&
                    (!tableContent.variant.isOmahaOrOmaha5 || !tableContent.limit.isPotLimit ||
                        playerOnTurn.minimumRaise != playerOnTurn.playerBalance)
                // Checkboxes also need dealt cards and one of the statuses that keep the player in
                // the hand.
                if (mainPlayer != null && !isBusted && !mainPlayer.fold &&
                    canRaise && mainPlayer.cards != null &&
                    (mainPlayer.status in listOf(
                        PlayerStatus.Ready,
                        PlayerStatus.LeftNextHand,
                        PlayerStatus.SitOutNextHand,
                        PlayerStatus.SitOutNextBB
                    ))
                ) {
                    TablePassiveActionCheckboxes(
                        visibleActions = playerOnTurn,
                        myBid = mainPlayer.bid,
                        myFunds = mainPlayer.funds,
                        bigBlind = tableContent.bigBlind,
                        currency = tableContent.currency,
                        limit = tableContent.limit,
                        variant = tableContent.variant,
                        selectedSlot = state.preActionSlot,
                        onSelect = { given -> preActionAction(onAction, playerOnTurn, given) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        showBigBlindInChips = if (settings.isTournament) settings.tournamentBBState else settings.ringBBState,
                    )
                }
            }
        }
    }

    // HUD stats
    val hudStats = state.seatEvents.playerHudStats.find { it.playerId == state.hudStatsPlayerId }
    // The HUD dialog needs both stats and a seated player for the same id. Either one missing
    // keeps it closed.
    val hudPlayer = state.players.find { it.id == state.hudStatsPlayerId }
    if (hudPlayer != null && hudStats != null) {
        PlayerHudDialog(
            playerName = hudPlayer.nickName,
            avatarUrl = hudPlayer.avatarImageUrl,
            stats = hudStats,
            onDismiss = { onAction(TableAction.DismissPlayerHudDialog()) }
        )
    }

    // ══════════════════════════════════════════════════════════
    // MODALS / DIALOGS
    // ══════════════════════════════════════════════════════════

    // Fold warning dialog
    val content = state.tableContent
    val warningPlayer = content?.playerOnTurn
    // The fold warning cannot open without a player on turn, since confirming acts for that
    // player.
    if (state.showFoldWarningDialog && content != null && warningPlayer != null) {
        FoldWarningDialog(
            onConfirm = { TableScreenInternal_Fold(onAction, state, content, warningPlayer) },
            onDismiss = { TableScreenInternal_FoldCancel(onAction, state, content) },
        )
    }

    // All‑In confirm dialog
    val handNumber = state.tableContent?.handNumber
    // The hand number is needed so the confirmed all-in goes to the current hand.
    if (state.allInConfirmAction != null && handNumber != null) {
        AllInConfirmationDialog(
            onConfirm = { allInConfirmAction(onAction, state, handNumber) },
            onDismiss = { onAction(TableAction.DismissAllInConfirmDialog()) }
        )
    }

    // Addon dialog (tournament)
    val tournamentDetails = state.tableContent?.tournamentDetails
    if (state.showAddOnDialog && tournamentDetails != null) {
        // The table's currency is preferred, with the tournament's own currency as fallback.
        val currency = state.tableContent?.currency ?: tournamentDetails.currency
        AddOnDialog(
            tournamentDetails = tournamentDetails,
            currency = currency,
            onPrimary = { addOnPrimary(onAction, state, tournamentDetails) },
            onSecondary = { addOnSecondary(onAction, state, tournamentDetails) },
            onDismiss = { onAction(TableAction.DismissAddOnDialog()) }
        )
    }

    // Spell executed dialog
    val spellExecuted = state.spellExecuted
    val dialogCurrency = state.tableContent?.currency
    // The spell result is shown only once the table currency is known.
    if (spellExecuted != null && dialogCurrency != null) {
        SpellExecutedDialog(
            spellExecuted = spellExecuted,
            currency = dialogCurrency,
            onDismiss = { onAction(TableAction.DismissSpellExecutedDialog()) }
        )
    }

    // Player info dialog & mute flow
    val selectedPlayer = state.players.find { it.id == state.playerInfoPlayerId }
    val tableContent = state.tableContent
    if (selectedPlayer != null && tableContent != null) {
        val tc = tableContent
        // Notes may be null when none exist for this player.
        val notes = state.playerNotes.firstOrNull { it.playerId == selectedPlayer.id }
        PlayerInfoDialog(
            player = selectedPlayer,
            currency = tc.currency,
            playerNotes = notes,
            onDismiss = { onAction(TableAction.DismissPlayerInfoDialog()) },
            onMute = { playerInfoAction(onAction, selectedPlayer) },
            onEditSave = { given0, given1 -> playerInfoEdit(onAction, selectedPlayer, given0, given1) },
        )
    }

    val mutePlayerId = state.mutePlayerConfirmPlayerId
    val mutePlayer = state.players.find { it.id == mutePlayerId }
    // Opens only when the stored id matches a player still at the table.
    if (mutePlayer != null) {
        MutePlayerConfirmDialog(
            player = mutePlayer,
            onConfirm = { mutePlayerAction(onAction, mutePlayer, state) },
            onDismiss = { onAction(TableAction.DismissMutePlayerConfirm()) },
            onCancel = { mutePlayerCancel(onAction, mutePlayer) }
        )
    }

    // Dealer tips dialog
    val dealerTipStatus = state.tableContent?.dealerTipStatus
    val tipCurrency = state.tableContent?.currency
    val mainPlayerFunds = state.players.find { it.isMe }?.funds
    // Tipping needs this user's funds, so an observer never sees the tip dialog.
    if (state.showDealerTipDialog && dealerTipStatus != null && tipCurrency != null && mainPlayerFunds != null) {
        TableDealerTipDialog(
            dealerTipStatus = dealerTipStatus,
            myFunds = mainPlayerFunds,
            currency = tipCurrency,
            onFundsSelected = { given0 -> dealerTipFunds(onAction, state, given0) },
            onTipClick = { given0 -> dealerTipTip(onAction, state, given0) },
            onDismiss = { onAction(TableAction.DismissDealerTipDialog()) }
        )
    }

    // Buy chips (ring / deposit / rebuy)
    val buyChipsDialogState = state.buyChipsDialog
    // Exactly one buy-chips dialog at a time, chosen by the state's subtype.
    when (buyChipsDialogState) {
        is BuyChipsDialogState.RingBuyChips -> {
            TableBuyChipsDialog(
                state = buyChipsDialogState,
                onSubmit = { given0 -> ringBuyChipsSubmit(onAction, buyChipsDialogState, given0) },
                onCancel = { ringBuyChipsCancel(onAction, buyChipsDialogState) },
                onDismiss = { onAction(TableAction.DismissBuyChipsDialog()) }
            )
        }
        is BuyChipsDialogState.DepositNow -> {
            TableDepositNowDialog(
                state = buyChipsDialogState,
                onDeposit = { onAction(TableAction.NavigateToCashierFromDeposit()) },
                onCancel = { depositNowCancel(onAction, buyChipsDialogState) },
                onDismiss = { onAction(TableAction.DismissBuyChipsDialog()) }
            )
        }
        is BuyChipsDialogState.TournamentRebuy -> {
            // The tournament id is read once and shared by every rebuy callback.
            val tournamentId = buyChipsDialogState.tournamentDetails.id
            TableRebuyDialog(
                state = buyChipsDialogState,
                onSubmit = { rebuySubmit(onAction, buyChipsDialogState, tournamentId) },
                onNavigateToCashier = { rebuyCancel(onAction, buyChipsDialogState, tournamentId) },
                onExtraChips = { rebuyExtra(onAction, buyChipsDialogState, tournamentId) },
                onCancel = { onAction(TableAction.DismissBuyChipsDialog()) },
                onDismiss = { onAction(TableAction.DismissBuyChipsDialog()) },
            )
        }
        // Null means no buy-chips dialog is pending.
        null -> { /* no dialog */ }
    }

    // Leave table flow
    if (state.showLeaveTableDialog) {
        // The dialog needs a seated player. When the flag is set but this user has no seat,
        // nothing is shown.
        state.players.find { it.isMe }?.let { mainPlayer ->
            val isRing = state.tableContent?.ringDetails != null
            val isTournament = state.tableContent?.tournamentDetails != null
            // Counts every seated player in a playing or about-to-leave status, not only this
            // user.
            val playersOnTableCount = state.players.count { it.status in listOf(PlayerStatus.Ready, PlayerStatus.LeftNextHand, PlayerStatus.SitOutNextHand, PlayerStatus.SitOutNextBB) }
            TableLeaveDialog(
                player = mainPlayer,
                isRing = isRing,
                isTournament = isTournament,
                playersOnTableCount = playersOnTableCount,
                onLeaveSeat = { leaveSeat(onAction, state) },
                onLeaveStand = { leaveStand(onAction, state) },
                onLeaveStay = { leaveStay(onAction, state) },
                onCancelSeat = { leaveCancelSeat(onAction, state) },
                onCancelTable = { leaveCancelTable(onAction, state) },
                onDismiss = { onAction(TableAction.DismissLeaveTableDialog()) }
            )
        }
    }

    // Leave-table confirmation
    if (state.showLeaveTableConfirmDialog) {
        val content = state.tableContent
        // True at tournament tables, false otherwise or when there is no table content.
        val playMoneyMode = content?.tournamentDetails != null
        TableLeaveConfirmDialog(
            playMoneyMode = playMoneyMode,
            onConfirm = { dontAskAgain ->
                if (dontAskAgain) {
                    onAction(TableAction.SetLeaveTableConfirmationEnabled(false))
                }
                onAction(TableAction.ConfirmLeaveTable(state.activeTable))
            },
            onDismiss = { onAction(TableAction.DismissLeaveTableConfirm()) },
        )
    }

    // Auto-rebuy settings dialog
    if (state.showAutoRebuyDialog) {
        AutoRebuySettingsDialog(
            cashEnabled = settings.autoRebuyCashEnabled,
            cashIfCondition = settings.autoRebuyIfCondition,
            cashThenAmount = settings.autoRebuyThenAmount,
            tournamentEnabled = settings.autoRebuyTournamentEnabled,
            tournamentDoubleEnabled = settings.autoRebuyTournamentDoubleEnabled,
            tournamentAddonEnabled = settings.autoRebuyTournamentAddonEnabled,
            onDismiss = { onAction(TableAction.DismissAutoRebuyDialog()) },
            onSave = { cE, iC, aI, tE, tD, tA -> onAction(TableAction.SaveAutoRebuySettings(cE, iC, aI, tE, tD, tA)) },
        )
    }

    // Tournament info dialog
    val td = state.tableContent?.tournamentDetails
    // Opens only at a tournament table; myPlayerId is null for an observer.
    if (state.showTourneyInfoDialog && td != null) {
        val players = td.players
        val myPlayer = state.players.firstOrNull { it.isMe }
        val myPlayerId = myPlayer?.id
        TourneyInfoDialog(
            tournamentDetails = td,
            players = players,
            myPlayerId = myPlayerId,
            hasFeatureBanners = featureBanner1 != null,
            onDismiss = { onAction(TableAction.DismissTourneyInfoDialog()) },
            onBannerClick = { tourneyInfoDismissAction(featureBanner1, onAction, state) },
            onFallGuysClick = { onAction(TableAction.OpenFallGuysDialog()) },
            onMysteryBountyClick = { onAction(TableAction.OpenMysteryBountyDialog()) },
            onDoNotShowAgainClick = { },
        )
    }

    // Spin&Go spinner dialog
    if (state.showSpinNGoDialog && td != null) {
        // Uses the same tournament details as the info dialog; no dialog without them.
        val multiplier = td.spinNGoMultiplier
        val possibleMultipliers = state.tableContent?.possibleMultipliers.orEmpty()
        SpinAndGoSpinnerDialog(
            multiplier = multiplier,
            possibleMultipliers = possibleMultipliers,
            onDismiss = { onAction(TableAction.DismissSpinNGoDialog()) }
        )
    }

    // Play-again dialog
    val playAgainTournament = td?.playAgainTournament
    // Needs both tournament details and a play-again tournament to offer.
    if (state.showPlayAgainDialog && td != null && playAgainTournament != null) {
        PlayAgainTournamentDialog(
            tournament = playAgainTournament,
            currency = td.currency,
            balance = state.accountCashBalance,
            onPlayAgain = { playAgainSubmit(onAction, playAgainTournament) },
            onCancel = { onAction(TableAction.DismissPlayAgainDialog()) },
        )
    }

    // Fall guys dialog
    if (state.showFallGuysDialog) {
        // Without tournament details the dialog still opens, with an empty level list.
        val fallGuysLevels = td?.fallGuysLevels.orEmpty()
        FallGuysDetailsDialog(
            fallGuysLevels = fallGuysLevels,
            onDismiss = { onAction(TableAction.DismissFallGuysDialog()) }
        )
    }

    // Mystery bounty dialog
    if (state.showMysteryBountyDialog) {
        // Without tournament details the dialog still opens, with an empty prize list.
        val mysteryBountyPrizes = td?.mysteryBountyPrizes.orEmpty()
        MysteryBountyLevelInfoDialog(
            mysteryBountyPrizes = mysteryBountyPrizes,
            onDismiss = { onAction(TableAction.DismissMysteryBountyDialog()) }
        )
    }

    val fb1 = featureBanner1
    if (fb1 != null && fb1.showFeatureBannerDialog) {
        val openedForTableId = fb1.openedForTableId
        // The banner dialog opens only on the table it was opened for. Other open tables with the
        // same banner state show nothing.
        if (openedForTableId != null && openedForTableId == state.activeTable) {
            FeatureBannerDialog(
                featureBanner = fb1.featureBanner,
                onAlwaysDisplay = fb1.alwaysShowFeatureBannerDialogFlag,
                actionHandler = { action ->
                    when (action) {
                        is FeatureBannerAction.OnCloseDialog ->
                            onAction(TableAction.CloseFeatureBannerDialog(action.banner))
                        is FeatureBannerAction.ShouldShow ->
                            onAction(TableAction.AlwaysShowBanner(action.banner, action.alwaysShow))
                    }
                },
            )
        }
    }

    val fb2 = featureBanner2
    if (fb2 != null && fb2.showFeatureBannerDialog) {
        val openedForTableId = fb2.openedForTableId
        // Same table check as the first banner.
        if (openedForTableId != null && openedForTableId == state.activeTable) {
            FeatureBannerDialog(
                featureBanner = fb2.featureBanner,
                onAlwaysDisplay = fb2.alwaysShowFeatureBannerDialogFlag,
                actionHandler = { action ->
                    when (action) {
                        is FeatureBannerAction.OnCloseDialog ->
                            onAction(TableAction.CloseFeatureBannerDialog(action.banner))
                        is FeatureBannerAction.ShouldShow ->
                            onAction(TableAction.AlwaysShowBanner(action.banner, action.alwaysShow))
                    }
                },
            )
        }
    }
}
