/*
 * Shows a question dialog that offers either two answer buttons or a text field with a submit
 * button, depending on whether the question is yes/no. Answers leave only through the callbacks.
 * The only state the dialog keeps is the typed text. A positive answer time starts a one-shot
 * timer that calls onTimeout, and dismissing the dialog calls onTimeout too. Two previews render
 * each variant with dummy questions.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.askquestion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerCountdownButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextField
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

import kotlinx.coroutines.delay

@Preview(showBackground = true)
@Composable
private fun AskQuestionDialogYesNoPreview() {
    // An answer time of 8000 is treated as milliseconds below, so this preview shows an
    // eight-second countdown on the yes button.
    val question = AskQuestion.dummyYesNoQuestion(
        timeForAnswer = 8000
    )

    AskQuestionDialog(
        askQuestion = question,
        onYes = {},
        onNo = {},
        onSubmitText = { _ -> },
        onTimeout = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun AskQuestionDialogTextPreview() {
    val question = AskQuestion.dummyTextQuestion()

    AskQuestionDialog(
        askQuestion = question,
        onYes = {},
        onNo = {},
        onSubmitText = { _ -> },
        onTimeout = {}
    )
}

/**
 * The caller supplies every outcome as a callback and must close the dialog itself, since nothing
 * here hides it after an answer, a timeout or a dismissal.
 */
@Composable
fun AskQuestionDialog(
    askQuestion: AskQuestion,
    onYes: () -> Unit,
    onNo: () -> Unit,
    onSubmitText: (String) -> Unit,
    onTimeout: () -> Unit,
) {
    // A zero or negative answer time starts no timer, so the dialog stays until it is answered or
    // dismissed.
    if (askQuestion.timeForAnswer > 0) {
        // Keying on answerId restarts the wait only when a different question arrives.
        // Recompositions with the same id keep the running delay, and leaving composition cancels
        // it.
        LaunchedEffect(askQuestion.answerId) {
            // For example, 8000 suspends for eight seconds before the timeout callback fires.
            delay(askQuestion.timeForAnswer.toLong())
            onTimeout()
        }
    }
    // Dismissing the dialog is reported the same way as running out of time.
    PokerDialog(
        onDismissRequest = onTimeout,
    ) {
        Column(
            modifier = Modifier.width(260.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            PokerText(
                text = askQuestion.text
            )

            if (askQuestion.isYesNoQuestion()) {
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    PokerButton(
                        modifier = Modifier.weight(1f),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        text = askQuestion.noText,
                        onClick = onNo
                    )

                    // The countdown uses the same duration as the timer above, so its display and
                    // the timeout end together.
                    PokerCountdownButton(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        text = askQuestion.yesText,
                        durationMillis = askQuestion.timeForAnswer,
                        onClick = onYes,
                    )
                }
            } else {
                // The text is remembered per answerId, so a new question starts with an empty
                // field while recompositions keep what was typed.
                val input = remember(askQuestion.answerId) {
                    mutableStateOf<String>("")
                }

                PokerTextField(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    text = input.value,
                    onValueChange = {
                        input.value = it
                    }
                )

                // Submit stays disabled for empty or whitespace-only input. Accepted text is
                // passed on untrimmed.
                PokerButton(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                    text = stringResource(R.string.submit),
                    enabled = input.value.isNotBlank(),
                    onClick = {
                        onSubmitText(input.value)
                    }
                )
            }
        }
    }
}
