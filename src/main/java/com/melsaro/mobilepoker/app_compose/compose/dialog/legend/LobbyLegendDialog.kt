/*
 * Shows the lobby legend as a PokerDialog with a localized title and a close button, and previews
 * it with a dismiss callback that does nothing.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.legend

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog

@Composable
fun LobbyLegendDialog(
    onDismissRequest: () -> Unit
) {
    // The dismiss callback is passed on unchanged and no visibility state is kept here, so the
    // caller must stop composing this dialog to hide it.
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = stringResource(R.string.lobby_legend_title),
        showClose = true
    ) {

    }
}

@Composable
@Preview
private fun LobbyLegendDialogPreview() {
    LobbyLegendDialog(
        {},
    );
}
