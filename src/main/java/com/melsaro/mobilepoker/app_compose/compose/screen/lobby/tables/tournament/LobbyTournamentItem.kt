/*
 * Renders one tournament row in the lobby list: a logo-and-countdown header on the left, then a
 * title, a details column and a register button with summary icons. The caller supplies the
 * current elapsed-realtime clock, and the countdown is derived from it on each recomposition, so
 * the caller must keep advancing nowElapsedMs for the timer to move. The tournament's status picks
 * both the header's start text and the label, color and enabled state of the register button. Taps
 * go out only through onLobbyAction, as either a registration-dialog request or a legend-dialog
 * request.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament

import android.os.SystemClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.table.common.TableType
import com.melsaro.lib.domain.model.tournament.Tournament
import com.melsaro.lib.domain.model.tournament.TournamentStatus
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.shared.formatRemainingTime
import com.melsaro.mobilepoker.app_compose.compose.shared.pokerTournamentItemBackground
import com.melsaro.mobilepoker.app_compose.compose.shared.toComposeColor
import com.melsaro.mobilepoker.app_compose.compose.shared.toDayMonth
import com.melsaro.mobilepoker.app_compose.compose.shared.toHourMin
import com.melsaro.mobilepoker.app_compose.compose.shared.toStringResourceId
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Statuses for which the header shows "-" instead of a countdown. RunningWithLateRegistration is
 * not in this list, so a tournament still open for late entry keeps its countdown or "starting
 * soon" text.
 */
private val finishedTournamentStates = listOf(
    TournamentStatus.RunningRegistrationClosed,
    TournamentStatus.Completed,
    TournamentStatus.Canceled,
    TournamentStatus.Hidden
)

@Preview
@Composable
private fun LobbyTournamentItemContentPreview() {
    // Uses the real elapsed-realtime clock at preview time, so the preview renders a frozen
    // countdown.
    LobbyTournamentItemContent(
        Tournament.dummyTournament,
        {},
        SystemClock.elapsedRealtime()
    )
}

/**
 * The whole item has a fixed 110dp height. All parts below must fit in it, because nothing here
 * scrolls or grows.
 */
@Composable
fun LobbyTournamentItemContent(
    tournament: Tournament,
    onLobbyAction: (LobbyAction) -> Unit,
    nowElapsedMs: Long,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(110.dp)
            .pokerTournamentItemBackground(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header has no weight, so it takes its natural width and the Column after it gets
            // the rest.
            TournamentHeader(
                tournament = tournament,
                nowElapsedMs = nowElapsedMs
            )
            Spacer(modifier = Modifier.width(4.dp))
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                TournamentTitle(tournament)
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    TournamentDetails(tournament)
                    // TournamentButtons is a RowScope extension, so its weight(1f) makes it fill
                    // whatever width TournamentDetails leaves in this Row.
                    TournamentButtons(tournament, onLobbyAction)
                }
            }
        }
    }
}

@Composable
private fun TournamentHeader(
    tournament: Tournament,
    nowElapsedMs: Long,
) {
    val gameType = tournament.details.type
    // This is the fallback label. It is kept when the countdown reaches zero while the status is
    // not one of finishedTournamentStates.
    var startText = stringResource(R.string.starting_soon)
    // Elapsed-realtime moment at which the tournament starts
    val startingInRemainingSeconds = remember(tournament.details.dateStartingInMillis) {
        val currentTimeMillis = System.currentTimeMillis()
        val targetElapsedRealtime = SystemClock.elapsedRealtime() +
                (tournament.details.dateStartingInMillis - currentTimeMillis)
        targetElapsedRealtime
    }
    // Rounds up to whole seconds, and negative results are clamped to zero. With 1,500 ms left
    // this gives (1500+999)/1000 = 2; with 1,000 ms it gives 1; at or past the start it gives 0.
    val startsIn = remember(startingInRemainingSeconds, nowElapsedMs) {
        val remainingMs = (startingInRemainingSeconds - nowElapsedMs).coerceAtLeast(0L)
        (remainingMs + 999L) / 1000L
    }

    // A finished status always shows "-", even when time remains. Otherwise, a countdown of zero
    // keeps the "starting soon" text.
    if (tournament.details.status in finishedTournamentStates) {
        startText = "-"
    } else {
        if (startsIn != 0L) {
            startText = formatRemainingTime(startsIn)
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Coil loads the logo from its URL. The info outline below is drawn on top of it, at
            // the top-start corner of the same Box.
            AsyncImage(
                model = tournament.details.logoUrl,
                modifier = Modifier
                    .size(64.dp),
                contentDescription = null,
            )
            PokerImage(
                painter = AppTheme.res.painter(R.drawable.outline_info)
            )
        }

        Spacer(modifier = Modifier.height(4.dp))


        // For types other than Tournament, both labels are made fully transparent instead of being
        // removed. This keeps their space reserved, so the header keeps the same height across
        // list items.
        PokerText(
            text = stringResource(R.string.starts_in),
            modifier = Modifier
                .alpha(if (gameType == TableType.Tournament) 1f else 0f),
            textStyle = AppTheme.typography.labelSmall
        )

        PokerText(
            text = startText,
            modifier = Modifier
                .alpha(if (gameType == TableType.Tournament) 1f else 0f),
        )
    }
}

@Composable
fun TournamentTitle(tournament: Tournament) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the single-line name take all the free width, which keeps the satellite
        // icon pinned to the end of the row.
        PokerText(
            text = tournament.details.name,
            textStyle = AppTheme.typography.displayLarge,
            maxLines = 1,
            modifier = Modifier.weight(1f),
            customTextColor = tournament.details.nameColor.toComposeColor())
        // The satellite icon appears only when hasTicketForTournament is true.
        if (tournament.details.hasTicketForTournament) {
            PokerImage(
                painter = AppTheme.res.painter(R.drawable.tourney_icon_satellite),
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

@Composable
fun TournamentDetails(
    tournament: Tournament
) {
    val gameType = tournament.details.type
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Tournament-type items use displaySmall throughout. Other types use the larger
        // headlineSmall here and for the player count, plus a 20dp player icon, which offsets
        // their missing date row.
        PokerText(
            text = subtitle(tournament),
            textStyle = if (gameType == TableType.Tournament) AppTheme.typography.displaySmall
                .copy(fontStyle = FontStyle.Italic)
            else AppTheme.typography.headlineSmall
                .copy(fontStyle = FontStyle.Italic),
        )


        // The date and time row exists only for TableType.Tournament. Both values are formatted
        // from the same dateStartingInMillis.
        if (gameType == TableType.Tournament) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PokerIcon(
                    painter = AppTheme.res.painter(R.drawable.tourney_icon_date),
                    modifier = Modifier.size(16.dp)
                )

                PokerText(
                    text = tournament.details.dateStartingInMillis.toDayMonth(),
                    textStyle = AppTheme.typography.displaySmall.copy(
                        fontStyle = FontStyle.Italic
                    ),
                )

                Spacer(modifier = Modifier.width(8.dp))
                PokerIcon(
                    painter = AppTheme.res.painter(R.drawable.tourney_icon_time),
                    modifier = Modifier.size(16.dp)
                )

                PokerText(
                    text = tournament.details.dateStartingInMillis.toHourMin(),
                    textStyle = AppTheme.typography.displaySmall.copy(
                        fontStyle = FontStyle.Italic
                    ),
                )

            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PokerIcon(
                painter = AppTheme.res.painter(R.drawable.tourney_icon_player),
                modifier = Modifier.size(if (gameType == TableType.Tournament) 16.dp else 20.dp)
            )

            // The format string takes two placeholders: the registered count first, then the
            // maximum number of players.
            PokerText(
                text = stringResource(
                    id = R.string.players_registered_with_placeholders,
                    tournament.details.numberOfPlayerRegistered,
                    tournament.details.maxAmountOfPlayers
                ),
                textStyle = if (gameType == TableType.Tournament) AppTheme.typography.displaySmall
                    .copy(fontStyle = FontStyle.Italic)
                else AppTheme.typography.headlineSmall
                    .copy(fontStyle = FontStyle.Italic),
            )
        }
    }
}

@Composable
fun RowScope.TournamentButtons(
    tournament: Tournament,
    onLobbyAction: (LobbyAction) -> Unit
) {
    val buttonState = registerButtonState(tournament)
    //below Buttons

    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // The click always sends the current iAmRegistered flag along with the tournament, so the
        // dialog can choose between registering and unregistering. A disabled state from
        // registerButtonState blocks the click.
        PokerButton(
            modifier = Modifier
                .widthIn(min = 120.dp)
                .height(44.dp),
            colors = buttonState.color,
            text = stringResource(buttonState.textId),
            enabled = buttonState.enabled,
            onClick = {
                onLobbyAction(
                    LobbyAction.OpenTournamentRegistrationDialog(
                        tournament,
                        tournament.details.iAmRegistered
                    )
                )
            }
        )

        // Inside the Column, weight(1f) gives this row all the vertical space left under the
        // button, and its content is centered there.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The summary icons' callback always opens the legend dialog, whichever icon it is.
            SummaryIcons(tournament) { onLobbyAction(LobbyAction.OpenLegendDialog()) }

            Spacer(modifier = Modifier.width(12.dp))

            // Combines the localized variant name and limit name into one game-type label. The
            // limit name is looked up with the flag true.
            PokerText(
                text = stringResource(
                    id = R.string.tournament_item_game_type,
                    stringResource(tournament.details.variant.toStringResourceId()),
                    stringResource(tournament.details.limit.toStringResourceId(true))
                )
            )
        }
    }
}

/**
 * Maps status and registration to the button. A registered player in RegistrationOpen gets a red
 * Unregister. During late registration, Unregister is shown only when re-entry is disabled; with
 * re-entry enabled, the main-colored "late register" is offered again. Players who are not
 * registered get Register or "late register". Every other status gives a disabled, main-colored
 * label.
 */
@Composable
private fun registerButtonState(
    tournament: Tournament
): RegisterButtonState {
    // This is true only in RegistrationOpen. It both picks Register over "late register" and lets
    // a registered player unregister, whatever the re-entry setting.
    val canBeClosedLate = tournament.details.status == TournamentStatus.RegistrationOpen

    // The when has no else branch, so these branches cover every TournamentStatus. Adding a status
    // would require a new branch here.
    return when (tournament.details.status) {
        TournamentStatus.RegistrationOpen,
        TournamentStatus.RunningWithLateRegistration -> {
            if (tournament.details.iAmRegistered &&
                (canBeClosedLate || !tournament.details.settings.isReEntryEnabled)
            ) {
                RegisterButtonState(
                    R.string.unregister,
                    enabled = true,
                    color = AppTheme.res.buttonColor(PokerButtonType.Red)
                )
            } else {
                RegisterButtonState(
                    if (canBeClosedLate) R.string.register else R.string.late_register,
                    enabled = true,
                    color = AppTheme.res.buttonColor(PokerButtonType.Main)
                )
            }
        }

        TournamentStatus.Announced -> RegisterButtonState(
            R.string.lobby_status_announced,
            enabled = false,
            color = AppTheme.res.buttonColor(PokerButtonType.Main)
        )

        TournamentStatus.RunningRegistrationClosed -> RegisterButtonState(
            R.string.lobby_status_running,
            enabled = false,
            color = AppTheme.res.buttonColor(PokerButtonType.Main)
        )

        TournamentStatus.Completed -> RegisterButtonState(
            R.string.lobby_status_completed,
            enabled = false,
            color = AppTheme.res.buttonColor(PokerButtonType.Main)
        )

        // Hidden and Canceled share the canceled label.
        TournamentStatus.Hidden,
        TournamentStatus.Canceled -> RegisterButtonState(
            R.string.lobby_status_canceled,
            enabled = false,
            color = AppTheme.res.buttonColor(PokerButtonType.Main)
        )
    }
}

/**
 * Builds the entry-cost line. A fee of zero or less is a freeroll. For a positive fee, a free
 * first buy-in wins over ticket-only, because of branch order. Otherwise the line reads fee +
 * house fee.
 */
@Composable
private fun subtitle(tournament: Tournament): CharSequence {
    return if (tournament.details.entryFee > 0) {
        when {
            tournament.details.settings.isInitialBuyInFree -> {
                stringResource(R.string.first_buyin_free)
            }

            tournament.details.settings.isRegistrationOnlyWithTickets -> {
                stringResource(R.string.ticket_only)
            }

            else ->
                tournament.details.currency.userFriendlyValue(tournament.details.entryFee) +
                        " + " +
                        tournament.details.currency.userFriendlyValue(
                            tournament.details.entryFee * tournament.details.houseFeePercentage
                        )
        }
    } else {
        stringResource(R.string.freeroll)
    }
}
