/*
 * Shows an anti-bot challenge card over the table, with a question text, an optional countdown,
 * four image choices and Confirm and Skip buttons. TableAntiBotOverlay works out the answer
 * deadline from the receive time and the question's wait seconds. It then calls onTimeout either
 * at once, when the time has already run out, or after a delay. It keeps one selected answer as
 * local state, keyed by question id. Each AntiBotImageChoice reports taps up to the overlay, which
 * toggles that selection, and AntiBotConfirmSkipButtons reads it to enable Confirm and passes it
 * to onConfirm.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.data.request.ws.QuestionAnswer
import com.melsaro.lib.domain.model.table.common.antibot.AntiBotQuestion
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.screen.table.player.rememberRemainingMillis
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCheckbox
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType
import kotlinx.coroutines.delay

/**
 * Preview with the plain dummy question; receivedAtMillis is taken as now, so the deadline is now
 * plus the full wait and the countdown starts at its maximum.
 */
@Composable
private fun TableAntiBotOverlayPreview() {
    val currentUnixTimestamp = System.currentTimeMillis()
    TableAntiBotOverlay(
        question = AntiBotQuestion.dummyAntiBotQuestion,
        currentLanguageId = "en",
        receivedAtMillis = currentUnixTimestamp,
        isPortraitMode = true,
        onConfirm = remember { {} },
        onSkip = remember { {} },
        onTimeout = remember { {} },
    )
}

/**
 * Same preview, but with the dummyAntiBotQuestion(true) variant, so the layout that flag produces
 * can be checked.
 */
@Composable
private fun TableAntiBotOverlayForcedPreview() {
    val currentUnixTimestamp = System.currentTimeMillis()
    TableAntiBotOverlay(
        question = AntiBotQuestion.dummyAntiBotQuestion(true),
        currentLanguageId = "en",
        receivedAtMillis = currentUnixTimestamp,
        isPortraitMode = true,
        onConfirm = remember { {} },
        onSkip = remember { {} },
        onTimeout = remember { {} },
    )
}

/**
 * Deadline is computed from [receivedAtMillis] + [AntiBotQuestion.secMaxAnswerWait].
 */
@Composable
fun TableAntiBotOverlay(
    question: AntiBotQuestion,
    currentLanguageId: String,
    receivedAtMillis: Long,
    isPortraitMode: Boolean,
    onConfirm: (answer: QuestionAnswer) -> Unit,
    onSkip: () -> Unit,
    onTimeout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remaining time is computed once per question id and receive time, then clamped to zero.
    // Example: received at 10_000, wait 30 s, now 25_000 gives a deadline of 40_000 and 15_000 ms
    // left; at now 45_000 the result would be -5_000, clamped to 0.
    val deadlineInitialMillis = remember(question.id, receivedAtMillis) {
        val deadline = receivedAtMillis + question.secMaxAnswerWait * 1000L
        (deadline - System.currentTimeMillis()).coerceAtLeast(0L)
    }

    // A timed question that has already expired reports onTimeout once, keyed on its id, and draws
    // nothing. The wait > 0 test keeps untimed questions visible, since for them the initial value
    // also comes out as 0.
    if (question.secMaxAnswerWait > 0 && deadlineInitialMillis <= 0L) {
        LaunchedEffect(question.id) { onTimeout() }
        return
    }

    // Uses the description in the current language, falling back to "en". The result is null when
    // neither exists or the list is null, and then the question text and the optional text are
    // both left out.
    val description = remember(question, currentLanguageId) {
        question.questionDescriptions.orEmpty()
            .firstOrNull { it.language == currentLanguageId }
            ?: question.questionDescriptions.orEmpty()
                .firstOrNull { it.language == "en" }
    }

    // Starts as null, meaning nothing is chosen, which keeps Confirm disabled. Because the state
    // is keyed on question id, a new question clears any old selection.
    var selectedAnswer by remember(question.id) {
        mutableStateOf<QuestionAnswer?>(null)
    }

    if (question.secMaxAnswerWait > 0) {
        // Keyed on question id, so recompositions do not restart the timer. The delay uses the
        // remaining time remembered above, so the timeout fires at the deadline and not a full
        // wait after the overlay appears.
        LaunchedEffect(question.id) {
            delay(deadlineInitialMillis)
            onTimeout()
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // matchParentSize stretches the background to whatever size the column gives the Box, so
        // the image never sets the card's size itself.
        PokerImage(
            modifier = Modifier.matchParentSize(),
            painter = AppTheme.res.painter(R.drawable.dialog_background),
            contentScale = ContentScale.FillBounds,
        )

        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                description?.questionText?.let {
                    PokerText(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 10.dp),
                        text = it,
                        maxLines = 2,
                        textStyle = AppTheme.typography.headlineMedium,
                    )
                }

                if (question.secMaxAnswerWait > 0) {
                    // Counts toward the same deadline as the timeout, ticking every second.
                    val remaining = rememberRemainingMillis(
                        targetTimestampMillis = receivedAtMillis + question.secMaxAnswerWait * 1000L,
                        tickMillis = 1_000,
                    )
                    // Integer division drops the fraction, so 14_600 ms shows as 14.
                    PokerText(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        text = (remaining / 1000).toString(),
                        textStyle = AppTheme.typography.headlineMedium,
                        maxLines = 1,
                    )
                }
            }

            description?.optionalText?.let { optional ->
                PokerText(
                    modifier = Modifier.padding(10.dp),
                    text = optional,
                    textStyle = AppTheme.typography.bodyLarge,
                )
            }

            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Slightly larger tiles in landscape, where the buttons sit beside the images
                // rather than below them.
                val imageSize = if (isPortraitMode) 80.dp else 90.dp
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each choice toggles the selection. Tapping the selected image clears it, and
                    // tapping another image replaces it, so at most one answer is ever selected.
                    AntiBotImageChoice(
                        imageSize = imageSize,
                        url = question.image1,
                        answer = QuestionAnswer.IMAGE1,
                        selected = selectedAnswer,
                        onSelect = { answer ->
                            selectedAnswer = if (selectedAnswer == answer) null else answer
                        },
                    )
                    AntiBotImageChoice(
                        imageSize = imageSize,
                        url = question.image2,
                        answer = QuestionAnswer.IMAGE2,
                        selected = selectedAnswer,
                        onSelect = { answer ->
                            selectedAnswer = if (selectedAnswer == answer) null else answer
                        },
                    )
                    AntiBotImageChoice(
                        imageSize = imageSize,
                        url = question.image3,
                        answer = QuestionAnswer.IMAGE3,
                        selected = selectedAnswer,
                        onSelect = { answer ->
                            selectedAnswer = if (selectedAnswer == answer) null else answer
                        },
                    )
                    AntiBotImageChoice(
                        imageSize = imageSize,
                        url = question.image4,
                        answer = QuestionAnswer.IMAGE4,
                        selected = selectedAnswer,
                        onSelect = { answer ->
                            selectedAnswer = if (selectedAnswer == answer) null else answer
                        },
                    )
                }

                // In landscape the buttons follow the images in the same row, after a 14 dp gap;
                // the portrait branch below puts them in their own row instead. Exactly one of the
                // two branches runs.
                if (!isPortraitMode) {
                    Spacer(modifier = Modifier.width(14.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        AntiBotConfirmSkipButtons(
                            question = question,
                            answer = selectedAnswer,
                            onConfirm = onConfirm,
                            onSkip = onSkip,
                        )
                    }
                }
            }

            if (isPortraitMode) {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    AntiBotConfirmSkipButtons(
                        question = question,
                        answer = selectedAnswer,
                        onConfirm = onConfirm,
                        onSkip = onSkip,
                    )
                }
            }
        }
    }
}

/**
 * Confirm is enabled only once an answer is selected. Skip is left out when forcePopup is true,
 * which leaves Confirm as the only button.
 */
@Composable
private fun AntiBotConfirmSkipButtons(
    question: AntiBotQuestion,
    answer: QuestionAnswer?,
    onConfirm: (answer: QuestionAnswer) -> Unit,
    onSkip: () -> Unit,
) {
    PokerButton(
        colors = AppTheme.res.buttonColor(buttonType = PokerButtonType.Accent),
        text = stringResource(R.string.confirm),
        enabled = answer != null,
        onClick = remember(answer, onConfirm) {
            {
                // The null check repeats what enabled already blocks, and it also smart-casts
                // answer to non-null for onConfirm.
                answer?.let {
                    onConfirm(answer)
                }
            }
        },
    )

    if (!question.forcePopup) {
        PokerButton(
            colors = AppTheme.res.buttonColor(buttonType = PokerButtonType.Main),
            text = stringResource(R.string.skip),
            onClick = onSkip,
        )
    }
}

/**
 * One tappable image tile. It reports its own answer to onSelect and leaves the toggle decision to
 * the caller.
 */
@Composable
private fun AntiBotImageChoice(
    imageSize: Dp,
    url: String,
    answer: QuestionAnswer,
    selected: QuestionAnswer?,
    onSelect: (selected: QuestionAnswer) -> Unit,
) {
    Box(
        modifier = Modifier.clickable(
            onClick = remember(onSelect, answer) { { onSelect(answer) } },
        ),
        contentAlignment = Alignment.Center,
    ) {
        // The highlight shape is drawn first, so it sits under the image as a frame that shows
        // only for the selected tile.
        if (selected == answer) {
            PokerImage(
                modifier = Modifier.size(imageSize),
                painter = AppTheme.res.painter(R.drawable.anti_bot_image_shape),
                contentScale = ContentScale.FillBounds,
            )
        }
        // Loads the image from url with Coil; no content description is given.
        AsyncImage(
            model = url,
            modifier = Modifier.size(imageSize),
            contentDescription = null,
        )
        // The checkbox gets the current selection as initialState. Its change callback goes
        // through onSelect just like a tile tap, so both paths toggle the same parent state.
        PokerCheckbox(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(6.dp),
            initialState = selected == answer,
            onCheckedChange = remember(onSelect, answer) { { onSelect(answer) } },
        )
    }
}
