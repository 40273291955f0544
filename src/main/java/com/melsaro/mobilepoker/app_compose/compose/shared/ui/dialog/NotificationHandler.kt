/*
 * Turns one pending notification into a dialog, a navigation step, a toast or nothing, and reports
 * through onConsume once it has been handled. The caller supplies the answer, lookup and re-entry
 * callbacks. Their defaults do nothing or return null, so a caller that omits
 * findTournamentDetails never gets a re-entry dialog. Dialog cases wait to call onConsume until
 * the user answers, times out or dismisses. Every other case except Nothing calls it during
 * composition. Nothing is the only case that neither draws anything nor consumes.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.melsaro.lib.domain.model.notification.NotificationType
import com.melsaro.lib.domain.model.table.common.AskQuestion
import com.melsaro.lib.domain.model.tournament.TournamentDetails
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.dialog.askquestion.AskQuestionDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.tournament.TournamentEndDialog
import com.melsaro.mobilepoker.app_compose.compose.dialog.tournament.TournamentReEntryDialog
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.LocalNavigator

@Composable
fun NotificationHandler(
    type: NotificationType,
    onConsume: () -> Unit,
    onAnswerYesNoQuestion: (AskQuestion, Boolean) -> Unit = { _, _ -> },
    onAnswerTextQuestion: (AskQuestion, String) -> Unit = { _, _ -> },
    findTournamentDetails: (tournamentId: Int) -> TournamentDetails? = { null },
    onRegisterForReEntry: (gameId: Int) -> Unit = {},
) {
    // Most notification types have no UI here, so their branches call onConsume immediately and
    // the notification is dropped.
    when (type) {
        is NotificationType.ActivateBountySpell -> onConsume()
        is NotificationType.AskGeneralQuestion -> AskQuestionDialog(
            askQuestion = type.askQuestion,
            onYes = {
                onAnswerYesNoQuestion(type.askQuestion, true)
                onConsume()
            },
            onNo = {
                onAnswerYesNoQuestion(type.askQuestion, false)
                onConsume()
            },
            onSubmitText = { answerText ->
                onAnswerTextQuestion(type.askQuestion, answerText)
                onConsume()
            },
            onTimeout = onConsume,
        )

        is NotificationType.AskPlayerForReEntry -> {
            // The lookup runs again on each recomposition of this branch. A null result means no
            // dialog can be built, so the else path consumes the notification instead of leaving
            // it pending.
            val details = findTournamentDetails(type.tournamentId)
            if (details != null) {
                // Re-entering passes the notification's tournamentId to onRegisterForReEntry,
                // whose parameter is named gameId, and then consumes. Dismissing only consumes.
                TournamentReEntryDialog(
                    tournamentDetails = details,
                    onReEnter = {
                        onRegisterForReEntry(type.tournamentId)
                        onConsume()
                    },
                    onDismissRequest = onConsume,
                )
            } else {
                onConsume()
            }
        }

        is NotificationType.BattleshipHit -> onConsume()
        is NotificationType.BountySpellActivated -> onConsume()
        is NotificationType.BugReported -> onConsume()
        is NotificationType.BuyCurrencyPackage -> onConsume()
        is NotificationType.BuyEmoticon -> onConsume()
        is NotificationType.CasinoAuthTokenReceived -> onConsume()
        is NotificationType.ChangePassword -> onConsume()
        is NotificationType.Error -> onConsume()
        is NotificationType.GiftUnlocked -> onConsume()
        is NotificationType.HandWon -> onConsume()
        is NotificationType.InitiateDeposit -> onConsume()
        is NotificationType.MessageAsked -> onConsume()
        is NotificationType.NoEnoughFundsForRebuy -> onConsume()
        is NotificationType.OpenExternalAlignmentUrl -> onConsume()

        is NotificationType.OpenTable -> {
            // Composition locals can be read only in composable scope, so the navigator is
            // captured here rather than inside the effect.
            val navigator = LocalNavigator.current
            // Keying on type means the push runs once for each distinct notification value, not on
            // every recomposition.
            LaunchedEffect(type) {
                navigator.pushSingleTop(PokerNavKey.Table)
            }
            onConsume()
        }

        is NotificationType.PasswordCheck -> onConsume()
        is NotificationType.RabbitHuntingStarted -> onConsume()
        is NotificationType.PlayAgainRegistration -> {
            // Success navigates to the table the same way OpenTable does. Failure shows a short
            // toast instead.
            if (type.isSuccess) {
                val navigator = LocalNavigator.current
                LaunchedEffect(type) {
                    navigator.pushSingleTop(PokerNavKey.Table)
                }
            } else {
                // The context and the string are resolved during composition because LocalContext
                // and stringResource are composable-only. The effect uses only these captured
                // values.
                val context = LocalContext.current
                val message = stringResource(R.string.play_again_registration_failed_toast_message)
                LaunchedEffect(type) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
            // Both outcomes consume right away instead of waiting for the navigation or the toast.
            onConsume()
        }

        is NotificationType.Reinstall -> onConsume()
        is NotificationType.SecurityCode -> onConsume()
        is NotificationType.SelfExclude -> onConsume()
        is NotificationType.SeventyTwoInfo -> onConsume()
        is NotificationType.SpellExecuted -> onConsume()
        is NotificationType.SubmitGovId -> onConsume()

        is NotificationType.TournamentEndResult -> {
            // Captured for the onGoToLobby lambda, which runs from a click outside composition,
            // where LocalNavigator cannot be read.
            val navigator = LocalNavigator.current
            // Going to the lobby calls popTo with a predicate that matches PokerNavKey.Lobby and
            // then consumes. Dismissing consumes without touching navigation.
            TournamentEndDialog(
                result = type,
                onGoToLobby = {
                    navigator.popTo(predicate = { route -> route == PokerNavKey.Lobby })
                    onConsume()
                },
                onDismissRequest = onConsume,
            )
        }

        is NotificationType.TransferMoney -> onConsume()
        is NotificationType.TicketBought -> onConsume()
        is NotificationType.Withdraw -> onConsume()

        is NotificationType.Nothing -> Unit
    }
}
