/*
 * Shows a collapsible waiting list for a poker table: a toggle icon that opens a panel listing
 * waiting usernames, with the current user highlighted and a button to join or leave. The widget
 * appears only after a short delay, keeps its expanded state across recreation, and recomputes
 * membership from the given list on every recomposition. Join and leave are only forwarded to the
 * callbacks; the caller owns the list. Two previews render it with and without the current user
 * listed.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

import kotlinx.coroutines.delay

/**
 * The current user is third here, so the expanded panel would number that row 3 and offer leave.
 */
@Preview
@Composable
private fun TableWaitingListPreview() {
    TableWaitingList(
        usersWaiting = listOf("Player1", "Player2", "Me"),
        myUsername = "Me",
        isPortraitMode = true,
        onJoin = {},
        onLeave = {},
    )
}

/**
 * The current user is absent, so the button reads wait and triggers onJoin.
 */
@Preview
@Composable
private fun TableWaitingListNotWaitingPreview() {
    TableWaitingList(
        usersWaiting = listOf("Player1", "Player2"),
        myUsername = "Me",
        isPortraitMode = true,
        onJoin = {},
        onLeave = {},
    )
}

@Composable
fun TableWaitingList(
    usersWaiting: List<String>,
    myUsername: String,
    isPortraitMode: Boolean,
    onJoin: () -> Unit,
    onLeave: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing is shown until a short delay after the first composition
    var visible by remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once per entry into composition; setting visible after 200 ms
    // triggers the recomposition that draws the content.
    LaunchedEffect(Unit) {
        delay(200)
        visible = true
    }
    // visible only ever turns from false to true, so the state below is first created on the first
    // visible composition.
    if (!visible) return

    // Saveable, so the expanded state survives configuration changes; the panel starts collapsed.
    var expanded by rememberSaveable {
        mutableStateOf(false)
    }
    // Exact, case-sensitive match; several equal entries still give just true.
    val isUserInList = usersWaiting.any { it == myUsername }

    // animateContentSize animates the width change when the panel opens or closes; the padding is
    // 12 dp in portrait and 4 dp otherwise.
    Row(
        modifier = modifier
            .padding(if (isPortraitMode) 12.dp else 4.dp)
            .animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // matchParentSize stretches the background to the padded icon without sizing the box
            // itself.
            PokerImage(
                modifier = Modifier.matchParentSize(),
                painter = AppTheme.res.painter(R.drawable.ticket_count_background),
                contentScale = ContentScale.FillBounds,
            )
            PokerIcon(
                modifier = Modifier.padding(8.dp),
                painter = when {
                    // While expanded, the icon shows close; the same tap collapses the panel.
                    expanded -> AppTheme.res.painter(R.drawable.close_icon)
                    else -> AppTheme.res.painter(R.drawable.waitinglist_open)
                },
                onIconAction = { expanded = !expanded },
            )
        }
        if (expanded) {
            // A 150 dp minimum width keeps the panel from shrinking to short names.
            Box(
                modifier = Modifier.widthIn(min = 150.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                PokerImage(
                    modifier = Modifier.matchParentSize(),
                    painter = AppTheme.res.painter(R.drawable.waitinglist_container),
                    contentScale = ContentScale.FillBounds,
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PokerText(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        text = stringResource(R.string.waiting_list),
                        textStyle = AppTheme.typography.titleSmall,
                    )
                    // Numbering is 1-based, so index 0 gives "1. Player1". Entries equal to
                    // myUsername show the localized you text in red. An empty list leaves only the
                    // title and the button.
                    usersWaiting.forEachIndexed { i, user ->
                        val isMyUser = user == myUsername
                        PokerText(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = "${i + 1}. ${if (isMyUser) stringResource(R.string.you) else user}",
                            maxLines = 1,
                            customTextColor = if (isMyUser) AppTheme.colors.red else Color.Unspecified,
                        )
                    }
                    // Label and callback come from the same isUserInList check, so the text always
                    // matches the action.
                    PokerButton(
                        modifier = Modifier.padding(4.dp),
                        colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                        text = if (isUserInList) stringResource(R.string.leave) else stringResource(R.string.wait),
                        onClick = if (isUserInList) onLeave else onJoin,
                    )
                }
            }
        }
    }
}
