/*
 * Builds two Compose dialogs for a player at the table. PlayerInfoDialog shows the player's
 * avatar, names, bounty and pro badge. When the player is not the current user, it also offers a
 * mute icon and a note editor with a color grid. The note text and color live in remembered state
 * and leave the dialog only through onSave, which receives the trimmed text and the selected hex
 * string. MutePlayerConfirmDialog asks the user to confirm muting or unmuting. Both dialogs only
 * report user actions through callbacks, and the caller decides what mute, save, back and dismiss
 * do.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.playerinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melsaro.lib.domain.model.account.PlayerNote
import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.table.common.player.Player
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.userFriendlyValue
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextField
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

/**
 * Preview with an existing note, so the text field and color start from that note's values.
 */
@Composable
@Preview
private fun PlayerInfoDialogPreview() {
    PlayerInfoDialog(
        player = Player.dummyPlayer,
        currency = Currency.dummyCurrency,
        note = PlayerNote.dummyNote,
        onDismissRequest = {},
        onMuteClick = {},
        onSave = { _, _ -> }
    )
}

/**
 * Preview with a null note, so the text starts empty and the color falls back to the first palette
 * entry.
 */
@Composable
@Preview
private fun PlayerInfoDialogMePreview() {
    PlayerInfoDialog(
        player = Player.dummyPlayer2,
        currency = Currency.dummyCurrency,
        note = null,
        onDismissRequest = {},
        onMuteClick = {},
        onSave = { _, _ -> }
    )
}

/**
 * Shows a player's details and, for other players, a note editor; onSave receives the trimmed note
 * text first and the color hex second. Both state holders use remember without keys, so a new note
 * argument passed while the dialog stays in composition does not reset what the user typed or
 * picked.
 */
@Composable
fun PlayerInfoDialog(
    player: Player,
    currency: Currency,
    note: PlayerNote?,
    onDismissRequest: () -> Unit,
    onMuteClick: () -> Unit,
    onSave: (String, String) -> Unit
) {
    // Starts from the existing note's text, or an empty string when there is no note or its text
    // is null.
    var noteText by remember { mutableStateOf(note?.note.orEmpty()) }
    // Falls back to the first palette color when the note is null or its colorArgb is null or
    // empty; for example, note = null gives "#EBEBEB". This is kept as a MutableState object
    // rather than a delegate so the same holder can be handed to PlayerInfoColorItem below.
    val noteColorState = remember { mutableStateOf(note?.colorArgb.orEmpty().ifEmpty { NOTE_COLORS[0].first }) }
    // Reading through this delegate inside the save lambdas fetches the state's value when the
    // lambda runs, so Save sends whatever color is current at that moment.
    val noteColorArgb by noteColorState
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = player.nickName,
        content = {
            Column(
                modifier = Modifier.width(260.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The mute icon appears only for other players; tapping it just calls onMuteClick.
                if (!player.isMe) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        PokerIcon(
                            painter = AppTheme.res.painter(R.drawable.mute_player_icon),
                            onIconAction = onMuteClick
                        )
                    }
                }
                // The avatar is loaded from the player's URL and clipped to a 48 dp circle; it has
                // no content description.
                AsyncImage(
                    model = player.avatarImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                )
                PokerText(
                    text = player.nickName,
                    textStyle = AppTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(top = 8.dp)
                )
                // The full name row is skipped when it is empty, so no blank line is left.
                if (player.fullName.isNotEmpty()) {
                    PokerText(text = player.fullName)
                }
                // The bounty appears only when it is above zero, formatted through the currency's
                // userFriendlyValue; zero or negative bounties hide the line.
                if (player.bounty > 0) {
                    PokerText(
                        text = stringResource(R.string.bounty_colon_with_amount, currency.userFriendlyValue(player.bounty)),
                        modifier = Modifier
                            .padding(top = 4.dp)
                    )
                }
                // The pro badge row is an icon followed by the pro player label.
                if (player.isProPlayer) {
                    Row(
                        modifier = Modifier
                            .padding(top = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        PokerImage(
                            painter = AppTheme.res.painter(R.drawable.pro),
                            modifier = Modifier.size(16.dp)
                        )
                        PokerText(text = stringResource(R.string.pro_player))
                    }
                }
                // The note editor, color grid and Save button exist only for other players, so the
                // user's own info is read-only.
                if (!player.isMe) {
                    // The keyboard's Done action runs the same save path as the Save button, so
                    // both send the same trimmed text and color.
                    PokerTextField(
                        text = noteText,
                        label = stringResource(R.string.click_to_add_note),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        keyboardImeAction = ImeAction.Done,
                        keyboardActions = KeyboardActions(
                            onDone = { save(onSave, noteText, noteColorArgb) }
                        ),
                        onValueChange = { noteText = it }
                    )
                    // The helper is rebuilt on each recomposition but always wraps the same
                    // remembered color state, so the selection survives recomposition.
                    val colorItem = PlayerInfoColorItem(NOTE_COLORS, noteColorState)
                    // Six fixed columns with twelve palette entries give two full rows.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(6),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(4.dp)
                    ) {
                        // Item keys are the hex strings, so every entry in NOTE_COLORS must have a
                        // distinct hex value; a lazy grid rejects duplicate keys at runtime.
                        items(
                            NOTE_COLORS.size,
                            key = { NOTE_COLORS[it].first }
                        ) { index ->
                            // Tapping a swatch selects its color for the note
                            with(colorItem) { Item(index) }
                        }
                    }
                    // Save does not close the dialog itself; dismissing after saving is left to
                    // the onSave handler.
                    PokerButton(
                        text = stringResource(R.string.save),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        onClick = { save(onSave, noteText, noteColorArgb) }
                    )
                }
            }
        }
    )
}

/**
 * This is the single exit point for note data. It trims surrounding whitespace from the text, so "
 * nice  " is sent as "nice" and whitespace-only input is sent as an empty string. The color hex is
 * passed on unchanged.
 */
private fun save(
    onSave: (String, String) -> Unit,
    noteText: String,
    noteColorArgb: String
) {
    onSave(noteText.trim(), noteColorArgb)
}

/**
 * Preview of the mute confirmation using the first dummy player.
 */
@Composable
@Preview
private fun MutePlayerConfirmDialogPreview() {
    MutePlayerConfirmDialog(
        player = Player.dummyPlayer,
        onConfirm = {},
        onCancel = {},
        onGoBack = {}
    )
}

/**
 * Asks the user to confirm muting or unmuting a player. Tapping outside counts as Cancel, and the
 * back arrow reports separately through onGoBack. onConfirm carries no argument, so the caller
 * must decide between mute and unmute, as the text here does, from player.isMuted.
 */
@Composable
fun MutePlayerConfirmDialog(
    player: Player,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onGoBack: () -> Unit
) {
    PokerDialog(
        onDismissRequest = onCancel,
        title = null,
        content = {
            Column(
                modifier = Modifier.width(240.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header row holds the back arrow, the avatar, and a column with the nickname
                // and the optional full name.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The back arrow calls onGoBack, which is distinct from both onCancel and
                    // onConfirm.
                    PokerIcon(
                        painter = AppTheme.res.painter(R.drawable.arrow_left),
                        onIconAction = onGoBack
                    )
                    AsyncImage(
                        model = player.avatarImageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(48.dp)
                            .clip(CircleShape)
                    )
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PokerText(
                            text = player.nickName,
                            fontWeight = FontWeight.Bold
                        )
                        if (player.fullName.isNotEmpty()) {
                            PokerText(
                                text = player.fullName,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                // The verb inserted into the description follows the current state: a muted player
                // is offered unmute, and any other player is offered mute.
                PokerText(
                    text = stringResource(
                        R.string.mute_dialog_description,
                        stringResource(if (player.isMuted) R.string.mute_dialog_unmute else R.string.mute_dialog_mute)
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                )
                // Weight 1f on both buttons splits the row evenly; the Confirm button's start
                // padding is taken from its own share.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    PokerButton(
                        text = stringResource(R.string.cancel),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        modifier = Modifier.weight(1f),
                        onClick = onCancel
                    )
                    PokerButton(
                        text = stringResource(R.string.confirm),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Accent),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                        onClick = onConfirm
                    )
                }
            }
        }
    )
}

// Note colors as hex strings, each paired with its swatch drawable
private val NOTE_COLORS = listOf(
    "#EBEBEB" to R.drawable.note_1,
    "#17C1F0" to R.drawable.note_2,
    "#F45BB6" to R.drawable.note_3,
    "#F13B32" to R.drawable.note_4,
    "#D6CCB6" to R.drawable.note_5,
    "#FA9126" to R.drawable.note_6,
    "#92C107" to R.drawable.note_7,
    "#463F5A" to R.drawable.note_8,
    "#37CFBA" to R.drawable.note_9,
    "#E8B50E" to R.drawable.note_10,
    "#9758AE" to R.drawable.note_11,
    "#3272E1" to R.drawable.note_12,
)
