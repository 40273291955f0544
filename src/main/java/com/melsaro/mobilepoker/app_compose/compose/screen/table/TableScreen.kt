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

private const val KeepScreenOnFlag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

// Settings state used only by the previews below.
@Composable
private fun mockTableUiSettingsState(): MutableStateFlow<TableUiSettingsState> {
    // remember keeps one MutableStateFlow across recompositions. Without it, every recomposition
    // would build a fresh flow with these defaults and lose any value emitted into it since.
    val tableUiSettingsState =
        remember {
            MutableStateFlow(
                TableUiSettingsState(
                    accountId = "JohnDoe123",
                    displayTimer = true,
                    masterPinnedPositionOnTable = false,
                    accountStatus = AccountStatus.Verified,
                    playCheckTurn = true,
                    playCallTurn = false,
                    playMyTurnAlert = true,
                    playFoldAlert = true,
                    muteOpponentCheckSound = true,
                    autoMuck = true,
                    playerCardSort = PlayerCardSort.HighToLow,
                    run2TimesState = Run2TimesState.On,
                    timeBankSetting = TimeBankSetting.TIME_BANK_5BB,
                    isRabbitHuntingOptionOn = true,
                    accountStatusIsVerified = true,
                    isCurrentlyFallbackServerNode = true,
                    isPokerBotFetchWidgetErrorAccessible = true,
                    isMasterInHandWithHandStrengthIsNear = true,
                    isMasterInHandWithHandStrengthIsClose = true,
                    isPokerBotOnInitialOrHandFoldedOrBrbSlotCurrentlySelected = true,
                    showChat = true,
                    showHandStrength = true,
                    showPotOdds = true,
                    soundOn = true,
                    vibrationOn = true,
                    showBetSlider = true,
                    showEmojis = true,
                    keepScreenOn = true,
                ),
            )
        }
    return tableUiSettingsState
}

// Table state with every seat taken, used only by the previews below.
@Composable
private fun fullyPopulatedTableUiState(): TableUiState {
    // Ten players with distinct ranks 0 to 9. Only "Me" at rank 0 is marked in hand.
    val players =
        listOf(
            Player.dummyPlayerAtRank(
                rank = 0,
                isInHand = true,
                name = "Me",
                passiveRebuyOffCoolDownRemaining = 12500,
                orbitBreakRemaining = 400,
            ),
            Player.dummyPlayerAtRank(
                rank = 1,
                name = "Alice",
                didAutoPostBlind = true,
                passiveRebuyOffCoolDownRemaining = 8200,
                orbitBreakRemaining = 200,
            ),
            Player.dummyPlayerAtRank(
                rank = 2,
                name = "Bob",
                isInTimeBank = true,
                passiveRebuyOffCoolDownRemaining = 3000,
            ),
            Player.dummyPlayerAtRank(
                rank = 3,
                name = "Carla",
                passiveRebuyOffCoolDownRemaining = 22750,
                orbitBreakRemaining = 400,
            ),
            Player.dummyPlayerAtRank(
                rank = 4,
                name = "Dmitri",
                status = PlayerStatus.SitOut,
                passiveRebuyOffCoolDownRemaining = 6400,
            ),
            Player.dummyPlayerAtRank(
                rank = 5,
                name = "Elin",
                passiveRebuyOffCoolDownRemaining = 1150,
                orbitBreakRemaining = 400,
            ),
            Player.dummyPlayerAtRank(
                rank = 6,
                name = "Franco",
                isInTimeBank = true,
                passiveRebuyOffCoolDownRemaining = 9900,
            ),
            Player.dummyPlayerAtRank(
                rank = 7,
                name = "Greta",
                passiveRebuyOffCoolDownRemaining = 17300,
                orbitBreakRemaining = 400,
            ),
            Player.dummyPlayerAtRank(
                rank = 8,
                name = "Hassan",
                passiveRebuyOffCoolDownRemaining = 5600,
            ),
            Player.dummyPlayerAtRank(
                rank = 9,
                name = "Ines",
                passiveRebuyOffCoolDownRemaining = 40000,
                orbitBreakRemaining = 800,
            ),
        )

    // Five board cards, matching the RoundStatus.RIVER passed to the table below.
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
            stakeToCall = 100,
            checkRaiseAllIn = 0,
        )

    val potDetails =
        listOf(
            PotDetail.dummyPotDetail(3200),
            PotDetail.dummyPotDetail(950),
        )

    val rabbitHuntingPrize =
        RabbitHuntingPrize.dummyRabbitHuntingPrize(totalEuroPrize = 500)

    // take(3) gives both hand strengths the first three board cards, not all five.
    val table =
        Table.dummyTableActive(
            players = players,
            playerOnTurn = playerOnTurn,
            roundStatus = RoundStatus.RIVER,
            boardCards = boardCards,
            potDetails = potDetails,
            potSum = 150,
            isHandStrengthOptionOn = true,
            masterBalance = 2500,
            isRunItTwice = true,
            rabbitHuntingPrize = rabbitHuntingPrize,
            handStrength = HandStrength.dummyHandStrength(HandType.FullHouse, boardCards.take(3)),
            teamHandStrength = HandStrength.dummyHandStrength(HandType.Flush, boardCards.take(3)),
            serverTimestampUtcTs = 92323,
        )

    // An onTableCount of 10 matches the ten players listed above.
    val ring = Ring.dummyRingWithTable(table = table, onTableCount = 10)

    // The settings flow is remembered but this TableUiState is not, so each recomposition builds a
    // new TableUiState around the same flow. The id comes from ring.details.id, so it matches the
    // ring passed as summary. Card sort is set here (Default) apart from the settings flow
    // (HighToLow), so the two values can differ.
    val tableUiState =
        TableUiState(
            id = ring.details.id,
            summary = ring,
            uiSettingsState = mockTableUiSettingsState(),
            playerExtendedData =
                PlayerExtendedData(
                    isPrestartPause = true,
                    playerCardSize = CardSize.PlayerNormal,
                    playerCardSort = PlayerCardSort.Default,
                    masterCurrentTightness = 15000,
                    masterSeatSide = SeatSide.Left,
                    masterAccountCurrency = Currency.dummyCurrency,
                ),
        )
    return tableUiState
}

/**
 * All three previews share the same body and differ only in function name, so a change to the
 * sample state shows in each of them.
 */
@Composable
private fun TableScreenFullyPopulatedPixelPortraitPreview() {
    // rememberDrawerState keeps the drawer value across recompositions, starting from Closed.
    TableScreenInternal(
        drawerState = rememberDrawerState(DrawerValue.Closed),
        currentSelectedDrawerItem = TableDrawerSection.Settings,
        uiState = fullyPopulatedTableUiState(),
    )
}

@Composable
private fun TableScreenFullyPopulatedS23PortraitPreview() {
    TableScreenInternal(
        drawerState = rememberDrawerState(DrawerValue.Closed),
        currentSelectedDrawerItem = TableDrawerSection.Settings,
        uiState = fullyPopulatedTableUiState(),
    )
}

@Composable
private fun TableScreenFullyPopulatedTablet7InchPortraitPreview() {
    TableScreenInternal(
        drawerState = rememberDrawerState(DrawerValue.Closed),
        currentSelectedDrawerItem = TableDrawerSection.Settings,
        uiState = fullyPopulatedTableUiState(),
    )
}
