/*
 * Builds the lobby settings drawer as one top-down column: a centred logo, then user, rakeback,
 * balance and online sections, then a list of settings entries, all read from a single
 * LobbyUiSettingsState. Interaction leaves this screen only as LobbyAction values passed to
 * onLobbyAction. The user block sends a ChangeScreen to account details, and settings taps are
 * resolved by id against DrawerSettings.lobbySettings.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.actions.LobbyAction
import com.melsaro.mobilepoker.app_compose.compose.shared.drawersettings.DrawerSettings
import com.melsaro.mobilepoker.app_compose.compose.shared.drawersettings.SettingsContainer
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerImage
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
@Preview
private fun LobbySettingsPreview(){
    // Renders with a default-constructed state and a no-op callback, so taps in the preview
    // dispatch nothing.
    LobbySettings(uiSettingsState = LobbyUiSettingsState(), onLobbyAction = { })
}

@Composable
fun LobbySettings(
    uiSettingsState: LobbyUiSettingsState,
    onLobbyAction:(LobbyAction) -> Unit
) {
    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // The Box spans the full width, so its Center alignment centres the 120dp logo even though
        // the column aligns children to Start.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            PokerImage(
                Modifier.size(120.dp),
                AppTheme.res.painter(R.drawable.logo_white),
                contentScale = ContentScale.Crop
            )
        }
        // The trailing lambda is the tap handler for the user block and always routes to the
        // account details screen.
        UserContent(
            avatarUrl = uiSettingsState.avatarUrl,
            username = uiSettingsState.username,
            verified = uiSettingsState.verified,
            showVerified = uiSettingsState.showVerified,
            useDocumentsVerification = uiSettingsState.useDocumentsVerification,
            accountStatus = uiSettingsState.accountStatus
        ) {
            onLobbyAction(LobbyAction.ChangeScreen(PokerNavKey.AccountDetails))
        }
        // Rakeback is the only section below the user block that receives onLobbyAction, so it can
        // raise actions itself.
        RakeBackContent(uiSettingsState,onLobbyAction)
        BalanceContent(uiSettingsState)
        OnlineContent(uiSettingsState = uiSettingsState)
        // The parent entries are rebuilt from the current state on each recomposition.
        SettingsContainer(
            parents = DrawerSettings.makeLobbyParents(uiSettingsState),
        ) { id ->
            val setting = DrawerSettings.lobbySettings.find { it.id == id }
            // If no setting matches the id, or the click handler returns null, no action is
            // dispatched.
            setting?.handleLobbyItemClick(uiSettingsState)?.let(onLobbyAction)
        }
    }
}
