/*
 * Shows the details of a mixed ring game in a dialog: a header with player counts and the rotation
 * interval, a scrollable list of the tables in the rotation, and optional Cancel and Take a seat
 * buttons. RingMixDialog builds the layout inside PokerDialog and gets the header text from
 * playersText. The two callbacks are passed straight through. The dialog's close control and
 * Cancel both call onDismissRequest, and only Take a seat calls onConfirm.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.ring.Ring
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.stakeTitle
import com.melsaro.mobilepoker.app_compose.compose.shared.toStringResourceId
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Renders the dialog with the dummy ring and currency, buttons shown and no-op callbacks.
 */
@Preview
@Composable
fun PreviewRingMixDialog() {
    val ring = Ring.dummyRing
    val currency = Currency.dummyCurrency
    RingMixDialog(ring, currency, true,
        onConfirm = { },
        onDismissRequest = { }
    )
}

/**
 * When showDialogButtons is false, both buttons are hidden. The dialog can then still be dismissed
 * through PokerDialog's close control, since showClose is always true.
 */
@Composable
fun RingMixDialog(
    ring: Ring,
    currency: Currency,
    showDialogButtons: Boolean = true,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    PokerDialog(
        modifier = Modifier.wrapContentHeight(),
        title = ring.details.name,
        titleTextType = PokerTextColor.Accent,
        showClose = true,
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                PokerText(text = playersText(ring))
                // The weighted spacer takes all the free width in the Row, pushing the rotation
                // text to the right edge.
                Spacer(Modifier.weight(1f))
                // The rotation text appears only when mixTableDetails and rotateEvery are both
                // non-null. Otherwise the players text stands alone in the row.
                ring.details.mixTableDetails?.rotateEvery?.let { rotateEvery ->
                    PokerText(text = stringResource(R.string.rotate_every_with_placeholder, rotateEvery))
                }
            }
            Spacer(Modifier.height(8.dp))
            // If mixTableDetails or its tables are null, the whole list is left out and the
            // buttons follow the spacers directly. An empty list produces no rows.
            ring.details.mixTableDetails?.tables?.let { tableInfoList ->
                LazyColumn {
                    // Items are generated by count and looked up by index, because the index is
                    // also used for the 1-based row number.
                    items(tableInfoList.size) { index ->
                        val tableInfo = tableInfoList[index]
                        val variant = stringResource(tableInfo.variant.toStringResourceId())
                        val limit = stringResource(tableInfo.limit.toStringResourceId())
                        // The row title template always puts a space before db, so index 0 gives
                        // "1. <variant> , DB" for a double board and "1. <variant> " otherwise.
                        val db = if (tableInfo.isDoubleBoard) ", DB" else ""
                        // An ante or bring-in of zero or less shows "-" instead of a formatted
                        // amount.
                        val ante = if (tableInfo.ante > 0) currency.userFriendlyValue(tableInfo.ante) else "-"
                        val brngIn = if (tableInfo.bringIn > 0) currency.userFriendlyValue(tableInfo.bringIn) else "-"
                        // Columns are weighted 2:1:2:1:1, so the title and stakes each get 2/7 of
                        // the row width and limit, ante and bring-in each get 1/7.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            PokerText(
                                modifier = Modifier.weight(2f),
                                text = "${index + 1}. $variant $db"
                            )
                            PokerText(
                                modifier = Modifier.weight(1f),
                                text = limit
                            )
                            PokerText(
                                modifier = Modifier.weight(2f),
                                text = currency.stakeTitle(tableInfo.blind, tableInfo.limit)
                            )
                            PokerText(
                                modifier = Modifier.weight(1f),
                                text = ante
                            )
                            PokerText(
                                modifier = Modifier.weight(1f),
                                text = brngIn
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(16.dp))
            // Cancel sits on the left with the Main button colours and Take a seat on the right
            // with the Accent colours, separated by a 16dp gap.
            if (showDialogButtons) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    val cancel = stringResource(R.string.cancel)
                    PokerButton(
                        text = cancel,
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        onClick = onDismissRequest
                    )
                    Spacer(Modifier.width(16.dp))
                    val takeSeat = stringResource(R.string.take_a_seat)
                    PokerButton(
                        text = takeSeat,
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        onClick = onConfirm
                    )
                }
            }
        }
    }
}

/**
 * Both strings are resolved on every call, but the waiting part is appended only when someone is
 * waiting. For example, with 3 users playing on a 6-seat table and 2 waiting, the result is the
 * players string, then " • ", then the waiting string. With 0 waiting, it is the players string
 * alone.
 */
@Composable
private fun playersText(ring: Ring): String {
    val playersTitle = stringResource(R.string.players_with_placeholder, ring.details.numberOfUsersPlaying, ring.details.maxPlayersOnTable)
    val waitingTitle = stringResource(R.string.players_waiting_with_placeholder, ring.details.numberOfUsersWaiting)
    return buildString {
        append(playersTitle)
        if (ring.details.numberOfUsersWaiting > 0) {
            append(" • ")
            append(waitingTitle)
        }
    }
}
