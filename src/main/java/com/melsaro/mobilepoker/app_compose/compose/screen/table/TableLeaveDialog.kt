/*
 * Builds the modal offered when the local player wants to leave a poker table, choosing which
 * actions to show from the player's state, the table type and the active player count. It adds the
 * call-time activation timestamp to its duration to get an end time, and gets a remaining value
 * from rememberRemainingMillis. That value decides whether the leave buttons or the call-time
 * section appear, and exactly one of the two groups is ever shown. The dialog keeps no state
 * beyond that ticker and hands every action back to the caller through its lambdas.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.lib.domain.model.table.common.player.PlayerStatus
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.rememberRemainingMillis
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

import java.util.Locale

/**
 * Only callbacks reach the caller; the dialog itself changes no player or table state, and Cancel
 * reuses onDismissRequest.
 */
@Composable
fun TableLeaveDialog(
    myPlayer: Player,
    isRing: Boolean,
    isTournament: Boolean,
    activePlayersCount: Int,
    onLeaveTableClick: () -> Unit,
    onLeaveSeat: () -> Unit,
    onSitOutNextHand: () -> Unit,
    onSitOutNextBB: () -> Unit,
    onStartCallTime: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Re-evaluate once per second so the countdown button on the open dialog ticks down.
    val callTimeEndsAt = myPlayer.callTimeActivatedAtMillis + myPlayer.callTimeDurationMillis
    val remainingMs = rememberRemainingMillis(
        targetTimestampMillis = callTimeEndsAt,
        tickMillis = 1000L,
    )
    // Counts as expired only when call time was activated and the countdown has reached zero or
    // below; a player who never activated it is never treated as expired here.
    val callTimeExpired = myPlayer.isCallTimeActive && remainingMs <= 0L
    // Example: in a ring game with canLeaveTable false and 90 s left, the section shows and the
    // leave buttons hide. When remainingMs reaches 0, the section hides and the leave buttons
    // return. In tournaments the section never shows.
    val showCallTimeSection = !isTournament && !myPlayer.canLeaveTable && !callTimeExpired
    PokerDialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This is the exact complement of the call-time condition, so the leave buttons and
            // the call-time section never appear together.
            if (!showCallTimeSection) {
                PokerButton(
                    onClick = onLeaveTableClick,
                    modifier = Modifier.fillMaxWidth(),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                    text = stringResource(R.string.leave_table_text),
                )
                // Leaving only the seat is offered only on ring tables; otherwise the button is
                // shown but disabled.
                PokerButton(
                    onClick = onLeaveSeat,
                    modifier = Modifier.fillMaxWidth(),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                    enabled = isRing,
                    text = stringResource(R.string.leave_seat),
                )
            }
            // Sit-out choices appear only for a player whose status is Ready, independent of the
            // call-time state.
            if (myPlayer.status == PlayerStatus.Ready) {
                // Sit-out options; "sit out next BB" only with more than two active players.
                if (activePlayersCount > 2) {
                    PokerButton(
                        onClick = onSitOutNextBB,
                        modifier = Modifier.fillMaxWidth(),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        text = stringResource(R.string.sitout_next_bb),
                    )
                }
                PokerButton(
                    onClick = onSitOutNextHand,
                    modifier = Modifier.fillMaxWidth(),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                    text = stringResource(R.string.sitout_next_hand),
                )
            }
            if (showCallTimeSection) {
                PokerText(
                    text = stringResource(R.string.leave_call_time_info_msg),
                )
                // An active countdown shows as a disabled button whose label is the remaining
                // time, so tapping it does nothing.
                if (myPlayer.isCallTimeActive) {
                    PokerButton(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        enabled = false,
                        text = formatMmSs(remainingMs),
                    )
                } else {
                    // Before activation, this button hands starting call time to the caller; the
                    // countdown appears only once myPlayer reports isCallTimeActive.
                    PokerButton(
                        onClick = onStartCallTime,
                        modifier = Modifier.fillMaxWidth(),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        text = stringResource(R.string.start_call_time),
                    )
                }
            }
            // Cancel is always present and calls the same callback as dismissing the dialog from
            // outside.
            PokerButton(
                onClick = onDismissRequest,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                text = stringResource(R.string.cancel),
            )
        }
    }
}

/**
 * Integer division truncates partial seconds, for example 125,900 ms becomes 125 s and then
 * "02:05". Minutes are not capped at 59, so 3,725,000 ms gives "62:05". Here it is only called
 * while call time is active and not expired, so the input is above zero.
 */
private fun formatMmSs(remainingMillis: Long): String {
    val totalSeconds = remainingMillis / 1000L
    val minutes = totalSeconds / 60L
    val seconds = totalSeconds % 60L
    // The default locale is passed so the digits follow the device's number formatting.
    return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
}

/**
 * Renders the default dialog with a ring, non-tournament table and six active players, so the
 * next-BB option can appear if the fixture's status is Ready.
 */
@Preview(name = "Dialog")
@Composable
private fun TableLeaveDialogPreview() {
    TableLeaveDialog(
        myPlayer = Player.dummyPlayer,
        isRing = true,
        isTournament = false,
        activePlayersCount = 6,
        onLeaveTableClick = {},
        onLeaveSeat = {},
        onSitOutNextHand = {},
        onSitOutNextBB = {},
        onStartCallTime = {},
        onDismissRequest = {},
    )
}

/**
 * Same table settings as the default preview, but with the call-time-activated fixture to show the
 * countdown branch.
 */
@Preview(name = "Dialog - CallTime active")
@Composable
private fun TableLeaveDialogCallTimeActivatedPreview() {
    TableLeaveDialog(
        myPlayer = Player.dummyPlayerCallTimeActivated(),
        isRing = true,
        isTournament = false,
        activePlayersCount = 6,
        onLeaveTableClick = {},
        onLeaveSeat = {},
        onSitOutNextHand = {},
        onSitOutNextBB = {},
        onStartCallTime = {},
        onDismissRequest = {},
    )
}

/**
 * Same table settings again, with the fixture named for call time that still needs activation, to
 * show the start button branch.
 */
@Preview(name = "Dialog - CallTime requires activation")
@Composable
private fun TableLeaveDialogCallTimeRequiresActivationPreview() {
    TableLeaveDialog(
        myPlayer = Player.dummyPlayerCallTimeRequiresActivation,
        isRing = true,
        isTournament = false,
        activePlayersCount = 6,
        onLeaveTableClick = {},
        onLeaveSeat = {},
        onSitOutNextHand = {},
        onSitOutNextBB = {},
        onStartCallTime = {},
        onDismissRequest = {},
    )
}
