/*
 * Shows an inline yes/no prompt for a table question, with a countdown on the yes button and a
 * timeout callback. The time left is computed once from when the question arrived. The code then
 * takes one of three paths: no timer, an immediate timeout that renders nothing, or a timeout
 * scheduled after the remaining delay.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCountdownButton
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

import kotlinx.coroutines.delay

@Composable
private fun TableInlineAskQuestionPreview() {
    val q = AskQuestion.dummyYesNoQuestion("Play the next hand?", 8_000)
    val at = System.currentTimeMillis()
    TableInlineAskQuestion(
        askQuestion = q,
        receivedAtMillis = at,
        onYes = {},
        onNo = {},
        onTimeout = {},
    )
}

@Composable
fun TableInlineAskQuestion(
    askQuestion: AskQuestion,
    receivedAtMillis: Long,
    onYes: () -> Unit,
    onNo: () -> Unit,
    onTimeout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed so recomposition keeps the value. With timeForAnswer 8000 received 3000 ms ago this
    // gives 5000. If it was received 10000 ms ago, -2000 becomes 0.
    val remainingMs = remember(askQuestion.answerId, receivedAtMillis) {
        (askQuestion.timeForAnswer + receivedAtMillis - System.currentTimeMillis()).coerceAtLeast(0L)
    }
    // This check must come first: a question with no limit also yields remainingMs 0, so it would
    // otherwise time out at once.
    if (askQuestion.timeForAnswer <= 0L) {
        // No time limit: don't start a countdown/timeout.
    } else if (remainingMs <= 0L) {
        // Time already ran out: report the timeout and show nothing.
        LaunchedEffect(askQuestion.answerId) { onTimeout() }
        return
    } else {
        // Keyed on answerId, so a new question cancels the pending delay and starts a new one,
        // while recompositions of the same question do not.
        LaunchedEffect(askQuestion.answerId) {
            delay(remainingMs)
            onTimeout()
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        PokerCountdownButton(
            colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
            text = askQuestion.yesText,
            durationMillis = remainingMs.toInt(),
            onClick = onYes,
        )

        // The no button has no countdown.
        PokerButton(
            colors = AppTheme.res.buttonColor(PokerButtonType.Main),
            text = askQuestion.noText,
            onClick = onNo
        )
    }
}
