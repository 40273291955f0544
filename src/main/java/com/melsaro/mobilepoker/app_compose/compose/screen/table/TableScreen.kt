/*
 * Renders the poker table screen in Jetpack Compose and turns every tap on it into an action
 * object. TableScreen gets a TableViewModel from the factory in LocalViewModelFactory, selects the
 * table whenever tableId changes, and collects the table state and the banner state in a
 * lifecycle-aware way. It routes every TableAction through handleTableScreenAction, together with
 * the navigator, the drawer state, a coroutine scope and the selected drawer section.
 * TableScreenInternal draws one TableUiState snapshot: the felt, cards, seats, overlays and bottom
 * controls inside one Box, then each dialog whose flag is set on the state. It reports user intent
 * through onAction or onPlayerAction and never edits the state it was given. The chat tab helpers
 * draw the drawer's tab strip, and the preview helpers build fixed mock state.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import android.view.WindowManager
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melsaro.lib.domain.model.account.AccountStatus
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.r2t.Run2TimesState
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.Table
import com.melsaro.lib.domain.model.table.common.Card
import com.melsaro.lib.domain.model.table.common.HandStrength
import com.melsaro.lib.domain.model.table.common.HandType
import com.melsaro.lib.domain.model.table.common.PlayerOnTurn
import com.melsaro.lib.domain.model.table.common.PotDetail
import com.melsaro.lib.domain.model.table.common.RabbitHuntingPrize
import com.melsaro.lib.domain.model.table.common.RoundStatus
import com.melsaro.lib.domain.model.table.common.TimeBankSetting
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableUiState
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.card.CardSize
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerCardSort
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.PlayerExtendedData
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.player.SeatSide
import com.melsaro.mobilepoker.app_compose.compose.screen.table.settings.TableUiSettingsState
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melsaro.lib.domain.model.settings.app.FeatureBannerLocation
import com.melsaro.mobilepoker.app_compose.app.isCantobyte
import com.melsaro.mobilepoker.app_compose.compose.screen.table.action.TableAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.TableViewModel
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.PlayerAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.PlayerActionHandler
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.BannerViewModel
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalViewModelFactory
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
import androidx.compose.runtime.State
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableActionButtons
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableCardReplaceControls
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableCardReplacePreAction
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableInlineAskQuestion
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TablePassiveActionCheckboxes
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TablePayBigBlindButton
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.TableShowCardsControls
import com.melsaro.mobilepoker.app_compose.compose.screen.table.actions.isCardReplaceAdjacent
import com.melsaro.mobilepoker.app_compose.compose.screen.table.model.BuyChipsDialogState
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner.FeatureBannerAction
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner.FeatureBannerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner.FeatureBannerUiState
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.ui.text.style.TextAlign
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

/**
 * Alias for the Android window flag that keeps the display awake while the window carrying it is
 * visible.
 */
private const val KeepScreenOnFlag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

// Settings state used only by the previews below.
@Composable
private fun mockTableUiSettingsState(): MutableStateFlow<TableUiSettingsState> {
    // remember keeps a single MutableStateFlow across recompositions, so the preview keeps the
    // same settings object instead of building a new flow on every frame.
    val tableUiSettingsState =
        remember {
            MutableStateFlow(
                TableUiSettingsState(
                    username = "JohnDoe123",
                    accountStatus = AccountStatus.Verified,
                    autoMuckState = true,
                    cardSortState = PlayerCardSort.HighToLow,
                    r2tState = Run2TimesState.On,
                    timeBankState = TimeBankSetting.TIME_BANK_5BB,
                    verified = true,
                    chipSliderEnabled = true,
                    keepScreenOnState = true,
                ),
            )
        }
    return tableUiSettingsState
}

// Table state with every seat taken, used only by the previews below.
@Composable
private fun fullyPopulatedTableUiState(): TableUiState {
    // Ten seats with ranks 0 to 9, the one at rank 0 named Me, with mixed stacks from 1150 to
    // 40000 and bids of 200, 400 or 800. Seats without a bid keep whatever default
    // dummyPlayerAtRank uses, and Dmitri is SitOut, so the preview shows both active and
    // sitting-out seats.
    val players =
        listOf(
            Player.dummyPlayerAtRank(
                rank = 0,
                nickName = "Me",
                funds = 12500,
                bid = 400,
            ),
            Player.dummyPlayerAtRank(
                rank = 1,
                nickName = "Alice",
                funds = 8200,
                bid = 200,
            ),
            Player.dummyPlayerAtRank(
                rank = 2,
                nickName = "Bob",
                funds = 3000,
            ),
            Player.dummyPlayerAtRank(
                rank = 3,
                nickName = "Carla",
                funds = 22750,
                bid = 400,
            ),
            Player.dummyPlayerAtRank(
                rank = 4,
                nickName = "Dmitri",
                status = PlayerStatus.SitOut,
                funds = 6400,
            ),
            Player.dummyPlayerAtRank(
                rank = 5,
                nickName = "Elin",
                funds = 1150,
                bid = 400,
            ),
            Player.dummyPlayerAtRank(
                rank = 6,
                nickName = "Franco",
                funds = 9900,
            ),
            Player.dummyPlayerAtRank(
                rank = 7,
                nickName = "Greta",
                funds = 17300,
                bid = 400,
            ),
            Player.dummyPlayerAtRank(
                rank = 8,
                nickName = "Hassan",
                funds = 5600,
            ),
            Player.dummyPlayerAtRank(
                rank = 9,
                nickName = "Ines",
                funds = 40000,
                bid = 800,
            ),
        )

    // Five board cards, a full board that matches the RIVER round status set on the table below.
    val boardCards =
        listOf(
            Card.dummyCardAt(12, 1),
            Card.dummyCardAt(5, 2),
            Card.dummyCardAt(9, 3),
            Card.dummyCardAt(14, 1),
            Card.dummyCardAt(2, 0),
        )

    val playerOnTurn =
        PlayerOnTurn.dummyPlayerOnTurn(
            minimumBet = 100,
        )

    // Two pot entries, 3200 and 950, so the pot area has more than one amount to lay out.
    val potDetails =
        listOf(
            PotDetail.dummyPotDetail(3200),
            PotDetail.dummyPotDetail(950),
        )

    val rabbitHuntingPrize =
        RabbitHuntingPrize.dummyRabbitHuntingPrize(amount = 500)

    // Both hand strengths are built from the first three board cards, so the preview shows a
    // primary and a second hand-strength label at once.
    val table =
        Table.dummyTableActive(
            players = players,
            playerOnTurn = playerOnTurn,
            roundStatus = RoundStatus.RIVER,
            cards = boardCards,
            potDetailsList = potDetails,
            rabbitHuntingPrize = rabbitHuntingPrize,
            handStrength = HandStrength.dummyHandStrength(HandType.FullHouse, boardCards.take(3)),
            secondHandStrength = HandStrength.dummyHandStrength(HandType.Flush, boardCards.take(3)),
        )

    // maxPlayersOnTable is 10, the same as the number of players listed above, so every seat in
    // the ring is taken.
    val ring = Ring.dummyRingWithTable(table = table, maxPlayersOnTable = 10)

    // activeTable comes from the ring's own details id, so the table id and the summary describe
    // the same table. timeToPlayMillis 15000 is a 15-second turn clock.
    val tableUiState =
        TableUiState(
            activeTable = ring.details.id,
            summary = ring,
            settingsState = mockTableUiSettingsState(),
            playerExtendedData =
                PlayerExtendedData(
                    useSideCards = false,
                    cardSize = CardSize.PlayerNormal,
                    playerCardSortType = PlayerCardSort.Default,
                    timeToPlayMillis = 15000,
                    seatSide = SeatSide.Left,
                    currency = Currency.dummyCurrency,
                ),
        )
    return tableUiState
}

@Composable
private fun TableScreenFullyPopulatedPixelPortraitPreview() {
    // All three previews have the same body: a closed left drawer, the Settings section and the
    // fully populated state. Only the function names differ.
    TableScreenInternal(
        drawerLeft = rememberDrawerState(DrawerValue.Closed),
        drawerSection = TableDrawerSection.Settings,
        uiTableState = fullyPopulatedTableUiState(),
    )
}

@Composable
private fun TableScreenFullyPopulatedS23PortraitPreview() {
    // Same body as the other two previews.
    TableScreenInternal(
        drawerLeft = rememberDrawerState(DrawerValue.Closed),
        drawerSection = TableDrawerSection.Settings,
        uiTableState = fullyPopulatedTableUiState(),
    )
}

@Composable
private fun TableScreenFullyPopulatedTablet7InchPortraitPreview() {
    // Same body as the other two previews.
    TableScreenInternal(
        drawerLeft = rememberDrawerState(DrawerValue.Closed),
        drawerSection = TableDrawerSection.Settings,
        uiTableState = fullyPopulatedTableUiState(),
    )
}


// Composable entry point for the table: wires view models, banner state,
// the navigation drawer and the callbacks passed down to the table's internal view.
@Composable
fun TableScreen(
    tableId: Int,
    bannerViewModel: BannerViewModel,
) {
    // viewModel returns the instance scoped to the current ViewModelStoreOwner. The factory from
    // LocalViewModelFactory is used only the first time, so recompositions and table switches
    // reuse one TableViewModel.
    val tableViewModel: TableViewModel = viewModel(
        factory = LocalViewModelFactory.current,
    )
    // LaunchedEffect keyed on tableId runs again only when the id changes. Opening another table
    // cancels the old effect and calls selectTable with the new id, while ordinary recompositions
    // do not call selectTable again.
    LaunchedEffect(tableId) {
        tableViewModel.selectTable(tableId)
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // table stops recomposing in the background. The by delegate reads the latest emitted value.
    val uiState by tableViewModel.uiState.collectAsStateWithLifecycle()
    val bannerState by bannerViewModel.uiBannerState.collectAsStateWithLifecycle()
    // find takes the first banner whose location is the tournament table info slot, or null if
    // there is none. A null banner hides the feature-banner icon in the tournament info dialog and
    // its banner dialog further down.
    val tournamentBanner = bannerState.featureBanners.find { it.featureBanner.location == FeatureBannerLocation.TOURNAMENT_TABLE_INFO }
    // Same lookup for the ring table info slot. Its presence decides whether the info bar shows
    // the feature-banner icon.
    val ringTableBanner = bannerState.featureBanners.find { it.featureBanner.location == FeatureBannerLocation.RING_TABLE_INFO }
    // The drawer starts closed. The same DrawerState object goes to handleTableScreenAction, so
    // actions can open or close the drawer that is on screen.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // remember keeps the selected drawer section across recompositions, starting at Settings. It
    // is a MutableState, so both the handler and the tab row can change it.
    val drawerSection = remember { mutableStateOf(TableDrawerSection.Settings) }
    // rememberCoroutineScope is cancelled when TableScreen leaves composition, so any coroutine
    // the handler starts in it stops with the screen.
    val scope = rememberCoroutineScope()
    val navigator = LocalNavigator.current
    // isCantobyte is read during composition and the value is captured by the action lambda below.
    val cantobyte = isCantobyte
    // Controls, dialogs and the chat shortcut all send their TableAction through this one lambda,
    // so every action reaches the same handler with the same drawer, scope and section objects.
    val onTableAction: (TableAction) -> Unit = { action ->
        handleTableScreenAction(
            navigator,
            tableViewModel,
            bannerViewModel,
            drawerState,
            scope,
            cantobyte,
            drawerSection,
            action,
        )
    }
    // The chat shortcut goes through onTableAction instead of opening the drawer directly, so it
    // follows the same path as the chat button on the table.
    val onOpenChat: () -> Unit = {
        onTableAction(TableAction.OpenChatDrawer())
    }
    // Reading drawerSection.value here subscribes TableScreen, so a section change recomposes it
    // and passes the new section down.
    val section = drawerSection.value
    val tableUiState = uiState
    // Writes the section state directly. The read above then triggers a recomposition with the new
    // section.
    val onSectionChange: (TableDrawerSection) -> Unit = { drawerSection.value = it }
    // PlayerActionHandler declares handleAction as an extension on PlayerAction, and with() brings
    // it into scope. The seat index and a possibly null player are passed along with the view
    // model and the chat opener.
    val onPlayerAction: (Int, Player?, PlayerAction) -> Unit = { index, player, action ->
        with(PlayerActionHandler) { action.handleAction(index, player, tableViewModel, onOpenChat) }
    }
    TableScreenInternal(
        drawerLeft = drawerState,
        drawerSection = section,
        uiTableState = tableUiState,
        tourneyInfoBannerState = tournamentBanner,
        ringInfoBannerState = ringTableBanner,
        onDrawerSectionChange = onSectionChange,
        onTableAction = onTableAction,
        onPlayerAction = onPlayerAction,
    )
}



/**
 * Draws the whole table from one TableUiState. Children of the Box are drawn in declaration order,
 * so later ones sit on top: felt, cards and pot, seats, celebration and anti-bot overlays, top
 * bars, then the bottom controls. Dialogs are emitted after the Box. The only local state is the
 * remembered last winners and last variant change, kept for exit animations.
 */
@Composable
fun TableScreenInternal(
    state: TableUiState,
    onAction: (TableAction) -> Unit,
    tourneyInfoBannerState: FeatureBannerUiState?,
    ringInfoBannerState: FeatureBannerUiState?,
    settingsState: State<TableUiSettingsState>,
    onPlayerAction: (Int, Player?, PlayerAction) -> Unit,
) {
    // The by delegate reads settingsState.value, so any settings change recomposes this whole
    // function and every control that takes a settings field.
    val settings by settingsState
    val isPortrait = isPortraitMode
    // TopStart is the default alignment. Children without their own align modifier are placed in
    // the top-left corner.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // canTip is false while tableContent is still null, so the felt draws its no-tip form
        // until content arrives.
        val canTip = state.tableContent?.canTip == true
        TableFelt(
            isPortraitMode = isPortrait,
            canTip = canTip,
            modifier = Modifier.fillMaxSize(),
        )

        // Cards, pot and pause banner need table content. Before it arrives, only the felt and, if
        // extended data is present, the seats are drawn.
        val tableContent = state.tableContent
        if (tableContent != null) {
            // bbDisplayModeEnabled picks the tournament flag when settings.isTournament is true,
            // else the ring flag. For example, with tournamentBBState true and ringBBState false,
            // a tournament table shows big-blind units and a ring table does not. The action
            // buttons and the pre-action checkboxes use the same choice.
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
                bbDisplayModeEnabled = if (settings.isTournament) settings.tournamentBBState else settings.ringBBState,
                bigBlind = tableContent.bigBlind,
            )
            // Only tournament tables get a pause banner. The pause arrival time is passed along
            // with the tournament details.
            tableContent.tournamentDetails?.let { details ->
                TablePauseBanner(
                    tournamentDetails = details,
                    receivedAtMillis = state.pauseReceivedAtMillis,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        val playerExtendedData = state.playerExtendedData
        if (playerExtendedData != null) {
            // Without playerExtendedData no seats are drawn at all, even when the players list is
            // not empty.
            PlayerTableSeats(
                players = state.players,
                numberOfSeats = state.numberOfSeats,
                isPortraitMode = isPortrait,
                playerExtendedData = playerExtendedData,
                seatEvents = state.seatEvents,
                modifier = Modifier.fillMaxSize(),
                onPlayerAction = onPlayerAction,
            )
        }

        tableContent?.let { tc ->
            val jackpot = tc.jackpotWon
            if (jackpot != null) {
                // The celebration is hidden only when dismissedJackpotWonAtMillis equals this
                // win's jackpotReceivedTimeInMillis. A later win with a new timestamp shows again:
                // with a dismissal stamped 1000 and a new win stamped 2000, they differ and the
                // celebration appears.
                val showJackpot = state.dismissedJackpotWonAtMillis != jackpot.jackpotReceivedTimeInMillis
                if (showJackpot) {
                    TableJackpotCelebration(
                        jackpotWon = jackpot,
                        currency = tc.currency,
                        isFreshPush = state.isFreshJackpotPush,
                        winnersPopupDismissedAtMillis = state.dismissedJackpotWinnersPopupAtMillis,
                        onDismiss = { dismissJackpotCelebration(onAction, jackpot) },
                        onDismissWinnersPopup = { dismissJackpotWinnersPopup(onAction, jackpot) },
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }

            val antiBot = tc.antiBotQuestion
            if (antiBot != null) {
                val id = antiBot.id
                // The question is hidden only when a dismissed id exists and matches this
                // question's id. With no dismissal recorded (null), every anti-bot question is
                // shown.
                val hidden = state.dismissedAntiBotQuestionId != null &&
                    id == state.dismissedAntiBotQuestionId
                if (!hidden) {
                    TableAntiBotOverlay(
                        question = antiBot,
                        currentLanguageId = state.currentLanguageId,
                        receivedAtMillis = state.antiBotQuestionReceivedAtMillis ?: System.currentTimeMillis(),
                        isPortraitMode = isPortrait,
                        onConfirm = { answer -> answerAntiBotQuestion(onAction, antiBot, answer) },
                        onSkip = { skipAntiBotQuestion(onAction, antiBot) },
                        onTimeout = { dismissAntiBotQuestionOnTimeout(onAction, antiBot) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(horizontal = 10.dp, vertical = if (isPortrait) 10.dp else 0.dp)
                    )
                }
            }
        }

        tableContent?.let { tableContent ->
            val myPlayer = state.players.find { it.isMe }
            // Rebuy needs me seated and a table that is not all-in-or-fold. Then, for a ring
            // table, funds must be below maxAmountToSit times bigBlind: with maxAmountToSit 100
            // and bigBlind 20 the cap is 2000, so funds of 1500 qualify and 2000 do not. For a
            // tournament, TournamentUtil decides, and ?: false turns a missing result into a
            // failed branch. The && order smart-casts myPlayer to non-null inside the when.
            val canRebuy = myPlayer != null &&
                !tableContent.isAllInOrFold && when {
                tableContent.ringDetails != null -> {
                    val rd = tableContent.ringDetails
                    myPlayer.funds < rd.maxAmountToSit * rd.bigBlind
                }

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
                            usersWaiting = details.usersWaiting ?: emptyList(),
                            myUsername = settings.username,
                            isPortraitMode = isPortrait,
                            onJoin = { joinWaitingList(onAction, state) },
                            onLeave = { leaveWaitingList(onAction, state) },
                        )
                    }
                }

                if (myPlayer != null &&
                    myPlayer.status != PlayerStatus.Ready &&
                    myPlayer.status != PlayerStatus.LeaveSeat) {
                    TableImBackButton(onClick = { imBack(onAction, state) })
                }
            }

            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (tableContent.canTip && tableContent.dealerTipStatus != null) {
                    TableDealerTip(
                        dealerTipStatus = tableContent.dealerTipStatus,
                        isPortraitMode = isPortrait,
                        onClick = {
                            if (state.players.any { it.isMe }) {
                                onAction(TableAction.OpenDealerTipDialog())
                            }
                        },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                }

                TableInfoBar(
                    tableContent = tableContent,
                    r2tState = settings.r2tState,
                    isTableR2TEnabled = settings.isTableR2TEnabled,
                    isR2TAlwaysOn = settings.isR2TAlwaysOn,
                    showTableInfo = settings.showTableInfo,
                    showFeatureBannerInfoIcon = ringInfoBannerState != null,
                    earnedSpells = myPlayer?.spells?.earnedSpells,
                    onTourneyInfoClick = { onAction(TableAction.TourneyInfo()) },
                    onFeatureBannerInfoClick = { openFeatureBannerDialog(onAction, state, ringInfoBannerState) },
                    onActivateSpell = { spell ->
                        onAction(TableAction.ActivateSpell(spell))
                    },
                )

                // Keep the last non-empty winners around so the animation has
                // something to show while it slides out after state clears.
                var lastHandWonWinners by remember { mutableStateOf(state.handWonWinners) }
                if (state.handWonWinners.isNotEmpty()) {
                    lastHandWonWinners = state.handWonWinners
                }

                // Visibility follows the live list, not the remembered copy. When the winners
                // clear, the exit starts at once while lastHandWonWinners still holds the names.
                // Both animations last 600ms: enter slides in from the left by its full width,
                // exit slides out to the right.
                val handWonVisible = state.handWonWinners.isNotEmpty()
                AnimatedVisibility(
                    visible = handWonVisible,
                    enter = slideInHorizontally(animationSpec = tween(600)) { -it },
                    exit = slideOutHorizontally(animationSpec = tween(600)) { it },
                ) {
                    TableHandWonBanner(
                        winners = lastHandWonWinners,
                        players = state.players,
                        variant = tableContent.variant,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 4.dp)
                    )
                }

                // Keep the last non-null variant so the exit animation has
                // something to render after state.variantChanged is cleared.
                var lastVariantChange by remember { mutableStateOf(state.variantChanged) }
                state.variantChanged?.let { lastVariantChange = it }

                // Enter takes 400ms from the left and exit takes 200ms to the right, so the
                // variant banner leaves faster than it arrives.
                val variantVisible = state.variantChanged != null
                AnimatedVisibility(
                    visible = variantVisible,
                    enter = slideInHorizontally(animationSpec = tween(400)) { -it },
                    exit = slideOutHorizontally(animationSpec = tween(200)) { it },
                ) {
                    // lastVariantChange is a delegated var, so it cannot be smart-cast. The local
                    // copy allows the null check, and it is null only if no change has been seen
                    // since this composable was first remembered.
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

                // The banner names whichever seated player's id equals the stored starter id. If
                // no player at the table matches, no banner is shown.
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
                // The rabbit-hunting button is emitted whenever content exists. Whether anything
                // appears is left to it, based on the active flag, free count, prize,
                // neverShowRabbitHunt and hand number passed in.
                TableRabbitHuntingButton(
                    rabbitHuntingActive = isRabbitHunting,
                    numberOfFreeRabbitHunting = tableContent.numberOfFreeRabbitHunting,
                    rabbitHuntingPrize = tableContent.rabbitHuntingPrize,
                    currency = tableContent.currency,
                    neverShowRabbitHunt = settings.neverRabbitHuntState,
                    handNumber = tableContent.handNumber,
                    onClick = { rabbitHunting(onAction, state, tableContent) },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 4.dp),
                )
            }

            // isMePlaying counts only Ready, LeftNextHand, SitOutNextHand and SitOutNextBB. The
            // same four statuses gate the passive pre-action checkboxes and the active-player
            // count in the leave dialog. showBuyChips reuses canRebuy from above.
            TableStatusIcons(
                tableId = state.activeTable,
                ringBounty = tableContent.ringBounty,
                currency = tableContent.currency,
                isStraddle = tableContent.isStraddle,
                isStraddleEligible = tableContent.isStraddleEligible,
                timeBankState = settings.timeBankState,
                isMePlaying = state.players.any {
                    it.isMe && it.status in listOf(
                        PlayerStatus.Ready, PlayerStatus.LeftNextHand,
                        PlayerStatus.SitOutNextHand, PlayerStatus.SitOutNextBB
                    )
                },
                isSeated = state.players.any { it.isMe },
                isAllInOrFoldTable = tableContent.isAllInOrFold,
                aofEnabled = settings.aofEnabled,
                showBuyChips = canRebuy,
                modifier = Modifier.align(Alignment.TopStart),
                onTableAction = onAction,
            )
            // Chat is open to observers when enabled, to seated players when sit-out
            // chat is enabled, and always to a seated player who is ready.
            val chatNotAvailable = if (!settings.observerChatEnabled &&
                !(settings.sitoutPlayerChatEnabled && state.players.any { it.isMe }) &&
                !state.players.any { it.isMe && it.status == PlayerStatus.Ready }) true else false
            // The settings icon always shows. The chat toggle shows only when chatNotAvailable is
            // false. For example, with observer chat off and sit-out chat on, a seated SitOut
            // player still gets chat, while an unseated observer does not.
            Column(
                modifier = Modifier.align(Alignment.TopEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // The portrait and landscape layouts use different settings drawables.
                PokerIcon(
                    painter = AppTheme.res.painter(if (isPortrait) R.drawable.top_bar_settings else R.drawable.land_top_bar_settings),
                    onIconAction = { onAction(TableAction.OpenSettingsDrawer()) },
                )
                if (!chatNotAvailable) {
                    TableChatToggleButton(
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp),
                        onClick = { onAction(TableAction.OpenChatDrawer()) },
                    )
                }
            }

            // Both hand strengths and the variant are passed every time. The composable at the
            // bottom centre decides what to show for them.
            TableHandStrength(
                handStrength = tableContent.handStrength,
                secondHandStrength = tableContent.secondHandStrength,
                variant = tableContent.variant,
                isPortraitMode = isPortrait,
                modifier = Modifier.align(Alignment.BottomCenter),
            )

            val mainPlayer = state.players.find { it.isMe }
            val playerOnTurn = tableContent.playerOnTurn
            // Card replacing counts as active only when it is my turn and the round status reports
            // a card-replacing round. Another player's replacement round does not count.
            val isCardReplacingActive = playerOnTurn?.isMe == true &&
                tableContent.roundStatus.isCardReplacing()
            // Only questions in GameCommands display mode qualify, and only if the user has not
            // dismissed this answerId. With a dismissed id of 42, a question with answerId 42 is
            // dropped and one with 43 is kept.
            val askQuestion = tableContent.askQuestion?.takeIf {
                it.displayMode == "GameCommands" &&
                    (state.dismissedGameCommandsAnswerId == null ||
                        it.answerId != state.dismissedGameCommandsAnswerId)
            }
            // At most one bottom control is chosen, in this priority: card replace, show cards,
            // action buttons, pay big blind, ask question. Pay big blind also needs auto-post off
            // and no local request already made, so the button hides right after a tap. An ask
            // question shows only when it is not my turn and no big-blind prompt applies.
            val cornerControl = when {
                isCardReplacingActive -> CornerControl.CardReplace
                playerOnTurn?.isMe == true && playerOnTurn.showCard -> CornerControl.ShowCards
                playerOnTurn?.isMe == true -> CornerControl.ActionButtons
                tableContent.showBigBlind &&
                    !settings.autoPostBBState &&
                    !state.bigBlindRequestedLocally -> CornerControl.PayBigBlind
                askQuestion != null -> CornerControl.AskQuestion
                else -> null
            }
            val myCards = mainPlayer?.cards
            val showCardReplacePreAction = myCards != null &&
                !isCardReplacingActive &&
                isCardReplaceAdjacent(tableContent.roundStatus, tableContent.variant)
            // Pre-action and action buttons stack in the bottom-right corner with 8dp padding, the
            // pre-action on top.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                if (showCardReplacePreAction) {
                    TableCardReplacePreAction(
                        cards = myCards ?: emptyList(),
                        selectedCardsToDiscard = state.selectedCardsToDiscard,
                        armed = state.cardReplacePreActionArmed,
                        onTableAction = onAction,
                        modifier = Modifier.padding(bottom = 8.dp),
                    )
                }
                // cornerControl being ActionButtons already means playerOnTurn is mine and
                // non-null. The extra null check gives the compiler the smart cast it needs for
                // the call.
                if (cornerControl == CornerControl.ActionButtons && playerOnTurn != null) {
                    TableActionButtons(
                        tableId = state.activeTable,
                        handNumber = tableContent.handNumber,
                        playerOnTurn = playerOnTurn,
                        limit = tableContent.limit,
                        variant = tableContent.variant,
                        smallBlind = tableContent.smallBlind,
                        bigBlind = tableContent.bigBlind,
                        currency = tableContent.currency,
                        roundStatus = tableContent.roundStatus,
                        isAllInOrFold = tableContent.isAllInOrFold,
                        allInConfirmationEnabled = settings.allInConfirmationState,
                        raiseBetAmount = state.raiseBetAmount,
                        onTableAction = onAction,
                        isPortraitMode = isPortrait,
                        quickBetPresetIds = settings.quickBetPresetIds,
                        chipSliderEnabled = settings.chipSliderEnabled,
                        bbDisplayModeEnabled = if (settings.isTournament) settings.tournamentBBState else settings.ringBBState,
                    )
                }
            }

            // Card replace controls need my cards. If my seat or cards are missing, nothing is
            // drawn even though CardReplace was chosen.
            if (cornerControl == CornerControl.CardReplace) {
                mainPlayer?.cards?.let { cards ->
                    TableCardReplaceControls(
                        tableId = state.activeTable,
                        handNumber = tableContent.handNumber,
                        cards = cards,
                        roundStatus = tableContent.roundStatus,
                        selectedCardsToDiscard = state.selectedCardsToDiscard,
                        onTableAction = onAction,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp),
                    )
                }
            } else if (cornerControl == CornerControl.ShowCards) {
                TableShowCardsControls(
                    onShowCards = { showCards(onAction, state, tableContent) },
                    onHideCards = { hideCards(onAction, state, tableContent) },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                )
            } else if (cornerControl == CornerControl.PayBigBlind) {
                TablePayBigBlindButton(
                    onClick = { payBigBlind(onAction, state) },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                )
            } else if (cornerControl == CornerControl.AskQuestion && askQuestion != null) {
                TableInlineAskQuestion(
                    askQuestion = askQuestion,
                    receivedAtMillis = state.gameCommandsQuestionReceivedAtMillis ?: System.currentTimeMillis(),
                    onYes = { acceptGameCommandsQuestion(onAction, askQuestion) },
                    onNo = { declineGameCommandsQuestion(onAction, askQuestion) },
                    onTimeout = { dismissGameCommandsQuestionOnTimeout(onAction, askQuestion) },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                )
            }

            // Pre-action checkboxes apply only while someone else is on turn and the round is not
            // a card-replacing one.
            if (playerOnTurn != null &&
                !playerOnTurn.isMe &&
                !tableContent.roundStatus.isCardReplacing()) {
                // Busted here means still in the hand with zero funds left, that is, already all
                // in.
                val isBusted = mainPlayer != null && !mainPlayer.fold && mainPlayer.funds == 0L
                // Raising counts as possible when minimumRaise is not zero and, for Omaha or
                // Omaha5 at pot limit, minimumRaise differs from the on-turn player's balance.
                // Example: pot-limit Omaha with minimumRaise 500 and playerBalance 500 gives
                // false, and the checkboxes are hidden.
                val canRaise = playerOnTurn.minimumRaise != 0L &&
                    (!tableContent.variant.isOmahaOrOmaha5() || !tableContent.limit.isPotLimit() ||
                        playerOnTurn.minimumRaise != playerOnTurn.playerBalance)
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
                        playerOnTurn = playerOnTurn,
                        myBid = mainPlayer.bid,
                        myBalance = mainPlayer.funds,
                        bigBlind = tableContent.bigBlind,
                        currency = tableContent.currency,
                        limit = tableContent.limit,
                        variant = tableContent.variant,
                        armedSlot = state.preActionSlot,
                        onToggle = { slot -> togglePreAction(onAction, playerOnTurn, slot) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        bbDisplayModeEnabled = if (settings.isTournament) settings.tournamentBBState else settings.ringBBState,
                    )
                }
            }
        }
    }

    // HUD stats
    val hudStats = state.seatEvents.playerHudStats.find { it.playerId == state.hudStatsPlayerId }
    // The HUD dialog needs both a stats entry and a seated player with the chosen id. If either
    // lookup fails, nothing is shown, even with hudStatsPlayerId set.
    val hudPlayer = state.players.find { it.id == state.hudStatsPlayerId }
    if (hudPlayer != null && hudStats != null) {
        PlayerHudDialog(
            playerName = hudPlayer.nickName,
            avatarUrl = hudPlayer.avatarImageUrl,
            stats = hudStats,
            onDismissRequest = { onAction(TableAction.DismissPlayerHudDialog()) }
        )
    }

    // ══════════════════════════════════════════════════════════
    // MODALS / DIALOGS
    // ══════════════════════════════════════════════════════════

    // Fold warning dialog
    val content = state.tableContent
    val warningPlayer = content?.playerOnTurn
    // The fold warning needs content and a player on turn. The check callback gets that on-turn
    // player so the bid is built from it.
    if (state.showFoldWarningDialog && content != null && warningPlayer != null) {
        FoldWarningDialog(
            onFold = { foldFromFoldWarning(onAction, state, content) },
            onCheck = { bidFromFoldWarning(onAction, state, content, warningPlayer) },
        )
    }

    // All‑In confirm dialog
    val handNumber = state.tableContent?.handNumber
    // The all-in confirmation needs a hand number, so it cannot appear before table content
    // exists.
    if (state.allInConfirmAction != null && handNumber != null) {
        AllInConfirmationDialog(
            onConfirm = { confirmAllIn(onAction, state, handNumber) },
            onCancel = { onAction(TableAction.DismissAllInConfirmDialog()) }
        )
    }

    // Addon dialog (tournament)
    val tournamentDetails = state.tableContent?.tournamentDetails
    if (state.showAddOnDialog && tournamentDetails != null) {
        // Table currency is preferred. Since tournamentDetails comes from the same tableContent,
        // it is not null here, and the tournament's own currency is only the type-level fallback.
        val currency = state.tableContent?.currency ?: tournamentDetails.currency
        AddOnDialog(
            tournamentDetails = tournamentDetails,
            currency = currency,
            onAccept = { acceptAddOn(onAction, state, tournamentDetails) },
            onReject = { rejectAddOn(onAction, state, tournamentDetails) },
            onDismissRequest = { onAction(TableAction.DismissAddOnDialog()) }
        )
    }

    // Spell executed dialog
    val spellExecuted = state.spellExecuted
    val dialogCurrency = state.tableContent?.currency
    // The spell dialog needs a currency and therefore table content. A spell result that arrives
    // before content stays hidden until content arrives.
    if (spellExecuted != null && dialogCurrency != null) {
        SpellExecutedDialog(
            spellExecuted = spellExecuted,
            currency = dialogCurrency,
            onDismissRequest = { onAction(TableAction.DismissSpellExecutedDialog()) }
        )
    }

    // Player info dialog & mute flow
    val selectedPlayer = state.players.find { it.id == state.playerInfoPlayerId }
    val tableContent = state.tableContent
    if (selectedPlayer != null && tableContent != null) {
        // The note lookup may return null. The dialog then receives no existing note for that
        // player.
        val notes = state.playerNotes.firstOrNull { it.playerId == selectedPlayer.id }
        PlayerInfoDialog(
            player = selectedPlayer,
            currency = tableContent.currency,
            note = notes,
            onDismissRequest = { onAction(TableAction.DismissPlayerInfoDialog()) },
            onMuteClick = { openMutePlayerConfirm(onAction, selectedPlayer) },
            onSave = { note, colorArgb -> savePlayerNote(onAction, selectedPlayer, note, colorArgb) },
        )
    }

    val mutePlayerId = state.mutePlayerConfirmPlayerId
    val mutePlayer = state.players.find { it.id == mutePlayerId }
    // The mute confirmation looks the player up at the table again. If that player has left, the
    // dialog disappears even though the id is still set.
    if (mutePlayer != null) {
        MutePlayerConfirmDialog(
            player = mutePlayer,
            onConfirm = { confirmMutePlayer(onAction, mutePlayer, state) },
            onGoBack = { backToPlayerInfoFromMuteConfirm(onAction, mutePlayer) },
            onCancel = { onAction(TableAction.DismissMutePlayerConfirm()) }
        )
    }

    // Dealer tips dialog
    val dealerTipStatus = state.tableContent?.dealerTipStatus
    val tipCurrency = state.tableContent?.currency
    val mainPlayerFunds = state.players.find { it.isMe }?.funds
    // The tip dialog needs me seated with known funds, plus a tip status and currency, besides the
    // show flag.
    if (state.showDealerTipDialog && dealerTipStatus != null && tipCurrency != null && mainPlayerFunds != null) {
        TableDealerTipDialog(
            dealerTipStatus = dealerTipStatus,
            myPlayerFunds = mainPlayerFunds,
            currency = tipCurrency,
            onTipToStrip = { amount -> tipDealerToStrip(onAction, state, amount) },
            onTipToReplace = { amount -> tipDealerToReplace(onAction, state, amount) },
            onDismissRequest = { onAction(TableAction.DismissDealerTipDialog()) }
        )
    }

    // Buy chips (ring / deposit / rebuy)
    val buyChipsDialogState = state.buyChipsDialog
    // The subtype of buyChipsDialog picks exactly one dialog: ring buy-in, deposit prompt or
    // tournament rebuy. Null shows none.
    when (buyChipsDialogState) {
        is BuyChipsDialogState.RingBuyChips -> {
            TableBuyChipsDialog(
                state = buyChipsDialogState,
                onBuy = { amount -> submitRingBuyChips(onAction, buyChipsDialogState, amount) },
                onCancel = { cancelRingBuyChips(onAction, buyChipsDialogState) },
                onTimeout = { onAction(TableAction.DismissBuyChipsDialog()) }
            )
        }
        is BuyChipsDialogState.DepositNow -> {
            // Closing the deposit prompt leaves the seat, while a plain dismiss only clears the
            // dialog.
            TableDepositNowDialog(
                state = buyChipsDialogState,
                onDeposit = { onAction(TableAction.NavigateToCashierFromDeposit()) },
                onClose = { leaveSeatFromDeposit(onAction, buyChipsDialogState) },
                onDismissRequest = { onAction(TableAction.DismissBuyChipsDialog()) }
            )
        }
        is BuyChipsDialogState.TournamentRebuy -> {
            // The single and double rebuy buttons send the same submission and differ only in the
            // final flag: false for a single rebuy, true for a double.
            val tournamentId = buyChipsDialogState.tournamentDetails.id
            TableRebuyDialog(
                state = buyChipsDialogState,
                onRebuy = { submitTournamentRebuy(onAction, buyChipsDialogState, tournamentId, false) },
                onTimeout = { onAction(TableAction.DismissBuyChipsDialog()) },
                onDoubleRebuy = { submitTournamentRebuy(onAction, buyChipsDialogState, tournamentId, true) },
                onReject = { rejectTournamentRebuy(onAction, buyChipsDialogState, tournamentId) },
                onDismissRequest = { onAction(TableAction.DismissBuyChipsDialog()) },
            )
        }
        null -> { /* no dialog */ }
    }

    // Leave table flow
    if (state.showLeaveTableDialog) {
        state.players.find { it.isMe }?.let { mainPlayer ->
            val isRing = state.tableContent?.ringDetails != null
            val isTournament = state.tableContent?.tournamentDetails != null
            // Counts players in the four playing statuses. For example, six Ready, one
            // SitOutNextBB and two SitOut players give 7.
            val playersOnTableCount = state.players.count { it.status in listOf(PlayerStatus.Ready, PlayerStatus.LeftNextHand, PlayerStatus.SitOutNextHand, PlayerStatus.SitOutNextBB) }
            TableLeaveDialog(
                myPlayer = mainPlayer,
                isRing = isRing,
                isTournament = isTournament,
                activePlayersCount = playersOnTableCount,
                onLeaveSeat = { leaveSeatClick(onAction, state) },
                onLeaveTableClick = { leaveTableOptionClick(onAction, state) },
                onSitOutNextHand = { sitOutNextHandClick(onAction, state) },
                onSitOutNextBB = { sitOutNextBBClick(onAction, state) },
                onStartCallTime = { startCallTimeClick(onAction, state) },
                onDismissRequest = { onAction(TableAction.DismissLeaveTableDialog()) }
            )
        }
    }

    // Leave-table confirmation
    if (state.showLeaveTableConfirmDialog) {
        val content = state.tableContent
        val isTournament = content?.tournamentDetails != null
        TableLeaveConfirmDialog(
            isTournament = isTournament,
            onConfirm = { dontAskAgain ->
                if (dontAskAgain) {
                    // The opt-out is sent before the leave, so the preference change is queued
                    // first and then the table is left.
                    onAction(TableAction.SetLeaveTableConfirmationEnabled(false))
                }
                onAction(TableAction.ConfirmLeaveTable(state.activeTable))
            },
            onDismissRequest = { onAction(TableAction.DismissLeaveTableConfirm()) },
        )
    }

    // Auto-rebuy settings dialog
    if (state.showAutoRebuyDialog) {
        // The dialog starts from the current settings values. Saving sends all six values in one
        // SaveAutoRebuySettings action.
        AutoRebuySettingsDialog(
            cashEnabled = settings.autoRebuyCashEnabled,
            ifCondition = settings.autoRebuyIfCondition,
            thenAmount = settings.autoRebuyThenAmount,
            tournamentEnabled = settings.autoRebuyTournamentEnabled,
            tournamentDoubleEnabled = settings.autoRebuyTournamentDoubleEnabled,
            tournamentAddonEnabled = settings.autoRebuyTournamentAddonEnabled,
            onDismissRequest = { onAction(TableAction.DismissAutoRebuyDialog()) },
            onSave = { cashEnabled, ifCondition, thenAmount, tournamentEnabled, tournamentDoubleEnabled, tournamentAddonEnabled -> onAction(TableAction.SaveAutoRebuySettings(cashEnabled, ifCondition, thenAmount, tournamentEnabled, tournamentDoubleEnabled, tournamentAddonEnabled)) },
        )
    }

    // Tournament info dialog
    val td = state.tableContent?.tournamentDetails
    if (state.showTourneyInfoDialog && td != null) {
        val players = td.players
        val myPlayer = state.players.firstOrNull { it.isMe }
        val myPlayerId = myPlayer?.id
        TourneyInfoDialog(
            details = td,
            players = players,
            myPlayerId = myPlayerId,
            showFeatureBannerIcon = tourneyInfoBannerState != null,
            onDismissRequest = { onAction(TableAction.DismissTourneyInfoDialog()) },
            onOpenFeatureBanner = { openFeatureBannerDialog(onAction, state, tourneyInfoBannerState) },
            onOpenFallGuysDialog = { onAction(TableAction.OpenFallGuysDialog()) },
            onOpenMysteryBountyDialog = { onAction(TableAction.OpenMysteryBountyDialog()) },
            onMoreDetails = { },
        )
    }

    // Spin&Go spinner dialog
    if (state.showSpinNGoDialog && td != null) {
        // The spinner shows only for tournament content. The multiplier is converted to Float for
        // the animation, and a missing list of possible multipliers becomes empty.
        val multiplier = td.spinNGoMultiplier
        val possibleMultipliers = state.tableContent?.possibleMultipliers.orEmpty()
        SpinAndGoSpinnerDialog(
            multiplier = multiplier.toFloat(),
            possibleMultipliers = possibleMultipliers,
            onDismissRequest = { onAction(TableAction.DismissSpinNGoDialog()) }
        )
    }

    // Play-again dialog
    val playAgainTournament = td?.playAgainTournament
    // Play again needs both tournament details and a play-again offer. Submitting sends only the
    // template id.
    if (state.showPlayAgainDialog && td != null && playAgainTournament != null) {
        PlayAgainTournamentDialog(
            playAgainTournament = playAgainTournament,
            currency = td.currency,
            balance = state.accountCashBalance,
            onPlayAgain = { onAction(TableAction.SubmitPlayAgain(playAgainTournament.templateId)) },
            onDismissRequest = { onAction(TableAction.DismissPlayAgainDialog()) },
        )
    }

    // Fall guys dialog
    if (state.showFallGuysDialog) {
        // Unlike the dialogs above, this one opens even without tournament details, showing an
        // empty level list.
        val fallGuysLevels = td?.fallGuysLevels.orEmpty()
        FallGuysDetailsDialog(
            levels = fallGuysLevels,
            onDismissRequest = { onAction(TableAction.DismissFallGuysDialog()) }
        )
    }

    // Mystery bounty dialog
    if (state.showMysteryBountyDialog) {
        // Also opens without tournament details, with an empty prize list.
        val mysteryBountyPrizes = td?.mysteryBountyPrizes.orEmpty()
        MysteryBountyLevelInfoDialog(
            prizes = mysteryBountyPrizes,
            onDismissRequest = { onAction(TableAction.DismissMysteryBountyDialog()) }
        )
    }

    val fb1 = tourneyInfoBannerState
    if (fb1 != null && fb1.showFeatureBannerDialog) {
        val openedForTableId = fb1.openedForTableId
        // The tournament banner dialog shows only when it was opened for the table now on screen.
        // Opened for table 7 while table 9 is active, it stays hidden, so a banner opened on one
        // table does not pop up on another.
        if (openedForTableId != null && openedForTableId == state.activeTable) {
            FeatureBannerDialog(
                featureBanner = fb1.featureBanner,
                alwaysShowBanner = fb1.alwaysShowFeatureBannerDialogFlag,
                onFeatureBannerAction = { action ->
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

    val fb2 = ringInfoBannerState
    if (fb2 != null && fb2.showFeatureBannerDialog) {
        val openedForTableId = fb2.openedForTableId
        // Same rule for the ring banner. If both banner states are flagged for this table, both
        // dialogs are emitted.
        if (openedForTableId != null && openedForTableId == state.activeTable) {
            FeatureBannerDialog(
                featureBanner = fb2.featureBanner,
                alwaysShowBanner = fb2.alwaysShowFeatureBannerDialogFlag,
                onFeatureBannerAction = { action ->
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


/**
 * Highlights the tab equal to selected, and clicking a tab only calls onSelect. The caller must
 * update selected for the highlight to move. Tabs are spaced 16dp apart in one row across the full
 * width.
 */
@Composable
internal fun TableChatTabRow(
    selected: TableDrawerSection,
    showChat: Boolean,
    showQuickChat: Boolean,
    showGifChat: Boolean,
    showMute: Boolean,
    onSelect: (TableDrawerSection) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (showChat) {
            TableChatTab(
                stringResource(R.string.chat_tab_name),
                selected == TableDrawerSection.Chat,
                { onSelect(TableDrawerSection.Chat) }
            )
        }
        if (showQuickChat) {
            TableChatTab(
                stringResource(R.string.quick_chat_tab_name),
                selected == TableDrawerSection.QuickChat,
                { onSelect(TableDrawerSection.QuickChat) }
            )
        }
        if (showGifChat) {
            TableChatTab(
                stringResource(R.string.gif_chat_tab_name),
                selected == TableDrawerSection.GifChat,
                { onSelect(TableDrawerSection.GifChat) }
            )
        }
        if (showMute) {
            TableChatTab(
                stringResource(R.string.mute_chat_tab_name),
                selected == TableDrawerSection.Mute,
                { onSelect(TableDrawerSection.Mute) }
            )
        }
        // History and player statistics tabs are always shown.
        TableChatTab(
            stringResource(R.string.history_tab_name),
            selected == TableDrawerSection.History,
            { onSelect(TableDrawerSection.History) }
        )
        TableChatTab(
            stringResource(R.string.player_statistics_tab_name),
            selected == TableDrawerSection.PlayerStatistics,
            { onSelect(TableDrawerSection.PlayerStatistics) }
        )
    }
}


/**
 * Centered placeholder text filling the space it is given, with 16dp padding.
 */
@Composable
internal fun TableChatComingSoon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        PokerText(
            text = stringResource(R.string.coming_soon),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * One tab label. It uses the accent text colour when selected and the main colour otherwise.
 */
@Composable
private fun TableChatTab(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and clickable is appended, so the whole label area is the
    // tap target.
    PokerText(
        text = title,
        modifier = modifier.clickable(onClick = onClick),
        color = if (isSelected) {
            PokerTextColor.Accent
        } else {
            PokerTextColor.Main
        },
    )

}
