/*
 * Shows a tournament countdown banner by picking either the time until the game starts or the time
 * until the next break, then rendering a label and an mm:ss clock. The relative offset from the
 * tournament details is turned into a fixed wall-clock deadline, anchored at the time the details
 * were received. rememberRemainingMillis derives the remaining time from that deadline. Two
 * previews exercise the start case and the break case.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.rememberRemainingMillis
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import java.util.Locale

/**
 * Countdown shown before the tournament's first hand or during a tournament break.
 */
@Composable
fun TablePauseBanner(
    tournamentDetails: TournamentDetails,
    receivedAtMillis: Long?,
    modifier: Modifier = Modifier,
) {
    val startsAtMillis = tournamentDetails.millisUntilGameStart
    // A positive start offset means the game has not begun, so the start countdown takes priority
    // over the break countdown.
    val isWaitingForStart = startsAtMillis > 0L

    val targetMillis = if (isWaitingForStart) {
        tournamentDetails.millisUntilGameStart
    } else {
        tournamentDetails.millisUntilTournamentBreak
    }
    // The banner renders nothing when the chosen offset is zero or negative.
    if (targetMillis <= 0L) return

    // Keyed on the offset and the receipt time, so the deadline stays fixed across recompositions;
    // a null receipt time falls back to the current time.
    val absoluteStartsAtMillis = remember(targetMillis, receivedAtMillis) {
        (receivedAtMillis ?: System.currentTimeMillis()) + targetMillis
    }
    // Integer division truncates, so 125,900 ms becomes 125 s.
    val remainingSeconds = rememberRemainingMillis(absoluteStartsAtMillis, 1000L) / 1000L
    // 125 s formats as "02:05"; minutes are not capped at 59, so 3,600 s shows "60:00".
    val remainingTimeCountdown = String.format(
        Locale.getDefault(),
        "%02d:%02d",
        remainingSeconds / 60L,
        remainingSeconds % 60L
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PokerText(
            text = stringResource(
                id = if (isWaitingForStart) R.string.tournament_starts else R.string.tournament_break
            ),
            textStyle = AppTheme.typography.titleMedium
        )
        PokerText(
            text = remainingTimeCountdown,
            textStyle = AppTheme.typography.titleMedium
        )
    }
}

@Preview
@Composable
private fun TablePauseBannerPreview() {
    TablePauseBanner(
        tournamentDetails = TournamentDetails.dummyTournamentDetails,
        receivedAtMillis = System.currentTimeMillis()
    )
}

@Preview
@Composable
private fun TablePauseBannerInitialBreakPreview() {
    // A start offset of zero selects the break branch, which shows about 02:00.
    TablePauseBanner(
        tournamentDetails = TournamentDetails.dummyTournamentDetails(
            millisUntilTournamentBreak = 2 * 60 * 1000L,
            millisUntilGameStart = 0L
        ),
        receivedAtMillis = System.currentTimeMillis()
    )
}
