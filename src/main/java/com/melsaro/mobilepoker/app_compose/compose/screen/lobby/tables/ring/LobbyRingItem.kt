/*
 * Renders one ring-table row in the lobby, plus the circular seat indicator drawn around its table
 * icon. LobbyRingItemContent reads everything from ring.details: a left badge showing seats and
 * waiters, a title row with info and summary icons, and two detail lines with variant, buy-in,
 * average pot and stakes. User input is never handled here; every tap becomes a LobbyAction passed
 * to onLobbyAction. RoundedTableProgressBar is called from the badge and draws one arc per seat,
 * with a second overlaid ring for waiting players.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.lib.domain.model.table.isPlayerOnTable
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared.InfoIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.stakeTitle
import com.melsaro.mobilepoker.app_compose.compose.shared.toComposeColor
import com.melsaro.mobilepoker.app_compose.compose.shared.toStringResourceId
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

import java.util.Locale

/**
 * Renders the row with Ring.dummyRing, player id 1 and a handler that ignores every action.
 */
@Preview
@Composable
private fun LobbyRingItemContentPreview() {
    LobbyRingItemContent(
        ring = Ring.dummyRing,
        myPlayerId = 1,
        onLobbyAction = {},
    )
}

/**
 * The body runs inside with(ring.details), so bare names such as ringSettings, currency, bigBlind,
 * averagePot and ante resolve against the details. The whole row is the click target for joining
 * the table.
 */
@Composable
fun LobbyRingItemContent(
    ring: Ring,
    myPlayerId: Int,
    onLobbyAction: (LobbyAction) -> Unit,
) = with(ring.details) {
    // The interaction source is remembered so the ripple state survives recomposition, and any tap
    // on the row sends JoinRingTable(ring).
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    onLobbyAction(LobbyAction.JoinRingTable(ring))
                }
            )
            .height(RingDefaults.ItemHeight)
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stacks, in drawing order, the glow, the table icon, the seat ring, the count text and
        // the waiting badge in one 68dp box. Later children paint over earlier ones.
        Box(
            modifier = Modifier.size(68.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The glow is hidden with alpha 0 rather than left out, so the box keeps the same
            // layout whether or not myPlayerId is seated.
            PokerImage(
                modifier = Modifier
                    .size(60.dp)
                    .alpha(if (ring.table.isPlayerOnTable(myPlayerId)) 1f else 0f),
                painter = AppTheme.res.painter(R.drawable.table_icon_glow),
                contentScale = ContentScale.Crop
            )
            PokerImage(
                modifier = Modifier.size(60.dp),
                painter = AppTheme.res.painter(R.drawable.table_icon),
                contentScale = ContentScale.Fit
            )
            // The ring is 67dp, slightly larger than the 60dp icons, so the arcs circle the table
            // icon instead of covering it.
            RoundedTableProgressBar(
                modifier = Modifier.size(67.dp),
                numberOfPlayersAtTable = ring.details.numberOfUsersPlaying,
                totalNumberOfPlayers = ring.details.maxPlayersOnTable,
                numberOfWaitingPlayers = ring.details.numberOfUsersWaiting,
            )
            // The text is keyed on ring.details.id and the player counts. It is rebuilt when any
            // of them changes.
            PokerText(
                text = remember(ring.details.id, ring.details.numberOfUsersPlaying, ring.details.maxPlayersOnTable) {
                    // With 3 playing and 6 seats this gives "3/6", and the digits follow the
                    // default locale.
                    String.format(
                        Locale.getDefault(),
                        "%d/%d",
                        ring.details.numberOfUsersPlaying,
                        ring.details.maxPlayersOnTable
                    )
                },
                textStyle = AppTheme.typography.titleSmall,
            )
            // The badge appears only when someone is waiting; 2 waiting players show "+2" in the
            // box's top-end corner.
            if (ring.details.numberOfUsersWaiting > 0) {
                PokerText(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(bottom = 4.dp),
                    text = remember(ring.details.id, ring.details.numberOfUsersWaiting) {
                        String.format(Locale.getDefault(), "+%d", ring.details.numberOfUsersWaiting)
                    },
                    color = PokerTextColor.Primary,
                    textStyle = AppTheme.typography.bodySmall,
                )
            }
        }
        // Holds the title row and the detail rows, centred vertically in the row height.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the name all the width the icons leave, and a long name is cut
                // to one line.
                PokerText(
                    modifier = Modifier.weight(1f),
                    text = ring.details.name,
                    maxLines = 1,
                    customTextColor = ring.details.nameColor.toComposeColor(),
                    textStyle = AppTheme.typography.displayLarge,
                    fontWeight = FontWeight.ExtraBold,
                )
                // Mixed variants open the mix dialog; every other variant opens the plain
                // table-details dialog.
                PokerIcon(
                    painter = AppTheme.res.painter(R.drawable.outline_info),
                    onIconAction = {
                        if (ring.details.variant.isMix()) {
                            onLobbyAction(LobbyAction.OpenRingMixDialog(ring))
                        } else {
                            onLobbyAction(LobbyAction.OpenRingTableDetailsDialog(ring))
                        }
                    }
                )
                SummaryIcons(
                    ring = ring,
                    onLobbyAction = onLobbyAction,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The format string is chosen by the double-board setting, and both
                        // versions take the variant and limit names as arguments.
                        PokerText(
                            text = stringResource(
                                if (ringSettings.isDoubleBoard) {
                                    R.string.portrait_buy_in_with_variant_and_double_board_and_limit
                                } else {
                                    R.string.portrait_buy_in_with_variant_and_limit
                                },
                                stringResource(ring.details.variant.toStringResourceId()),
                                stringResource(ring.details.limit.toStringResourceId())
                            ),
                            textStyle = AppTheme.typography.displaySmall,
                        )
                        Spacer(Modifier.width(4.dp))
                        // The sit limits are multiplied by the big blind before formatting. With
                        // limits 40 and 100 and a big blind of 2, the text shows the currency
                        // forms of 80 and 200, joined by " - ". The text is cached on the table id
                        // alone.
                        PokerText(
                            text = remember(ring.details.id) {
                                String.format(
                                    "%s - %s",
                                    currency.userFriendlyValue(minAmountToSit * bigBlind),
                                    currency.userFriendlyValue(maxAmountToSit * bigBlind)
                                )
                            },
                            textStyle = AppTheme.typography.displaySmall,
                        )
                    }
                    // The second detail line shows average pot and stakes side by side.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PokerText(
                            text = stringResource(R.string.avg_pot_with_colon),
                            textStyle = AppTheme.typography.displaySmall,
                        )
                        Spacer(Modifier.width(4.dp))
                        // The key includes averagePot, so this value is recomputed when the pot
                        // average changes, unlike the buy-in and stakes texts.
                        PokerText(
                            text = remember(ring.details.id, averagePot) {
                                currency.userFriendlyValue(averagePot)
                            },
                            textStyle = AppTheme.typography.displaySmall,
                        )
                        Spacer(Modifier.width(16.dp))
                        PokerText(
                            text = stringResource(R.string.stakes_with_colon),
                            textStyle = AppTheme.typography.displaySmall,
                        )
                        Spacer(Modifier.width(4.dp))
                        // The stake title is followed by a space and then, only if the ante is
                        // positive, the ante in parentheses. With an ante of 0 the text ends in
                        // that space.
                        PokerText(
                            text = remember(ring.details.id) {
                                currency.stakeTitle(smallBlind, limit) + " " +
                                        if (ante > 0) "(" + currency.userFriendlyValue(ante) + ")" else ""
                            },
                            textStyle = AppTheme.typography.displaySmall,
                        )
                    }
                }
                // The private-table icon keeps its slot at alpha 0 on tables that are not
                // protected, so the detail column's width does not change between rows. Its click
                // opens the legend dialog.
                InfoIcon(
                    modifier = Modifier.alpha(if (ringSettings.isProtected()) 1f else 0f),
                    resId = R.drawable.lobby_icon_private,
                    onIconClick = {
                        onLobbyAction(
                            LobbyAction.OpenLegendDialog()
                        )
                    }
                )
            }
        }
    }
}

/**
 * Draws the seat ring on one canvas, then the waiting ring on a second canvas over it. The second
 * canvas has no 2dp padding, so it is slightly larger and its arcs sit just outside the seat arcs.
 * Both rings share the same arc size and start angles.
 */
@Composable
fun RoundedTableProgressBar(
    modifier: Modifier,
    numberOfPlayersAtTable: Int,
    totalNumberOfPlayers: Int,
    numberOfWaitingPlayers: Int,
) {
    // The theme colours are read during composition, so the draw lambdas below only capture plain
    // values.
    val activeTextColor = AppTheme.colors.activeText
    val primaryColor = AppTheme.colors.primary
    val inactiveTextColor = AppTheme.colors.inactiveText
    // One arc per seat, leaving a 7 degree gap between neighbouring arcs
    val arcSize = 360f / totalNumberOfPlayers - 7
    Canvas(
        modifier = modifier.padding(2.dp)
    ) {
        for (i in 0..<totalNumberOfPlayers) {
            // Angles are in degrees clockwise from three o'clock, so -90 starts at the top. With 6
            // seats each arc is 53 degrees; seat 0 starts at -87 (since 7 / 2 is the integer 3),
            // and seat 1 starts at -27. That leaves the 7 degree gap. Seats below
            // numberOfPlayersAtTable use the active colour and the rest the inactive one.
            drawArc(
                color = if (i < numberOfPlayersAtTable) activeTextColor else inactiveTextColor,
                startAngle = -90 + i * (arcSize + 7) + 7 / 2,
                sweepAngle = arcSize,
                useCenter = false,
                style = Stroke(width = 1.5.dp.toPx())
            )
        }
    }

    Canvas(
        modifier = modifier
    ) {
        // Waiting arcs reuse the seat geometry from index 0. Two waiting players therefore mark
        // the first two seat positions in the primary colour, whatever the seated count.
        for (i in 0..<numberOfWaitingPlayers) {
            drawArc(
                color = primaryColor,
                startAngle = -90 + i * (arcSize + 7) + 7 / 2,
                sweepAngle = arcSize,
                useCenter = false,
                style = Stroke(width = 1.5.dp.toPx())
            )
        }
    }
}
