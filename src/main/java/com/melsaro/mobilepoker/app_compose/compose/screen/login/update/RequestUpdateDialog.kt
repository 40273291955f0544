/*
 * Shows a prompt offering a new app version, based on the update settings in the view model's
 * state. The stateless content composable chooses the texts and which buttons appear from whether
 * the update is required. It turns each button press into an UpdateAction, which the outer
 * composable routes to the matching view-model call. The preview renders the required-update
 * variant.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.InformationDialog

@Composable
fun RequestUpdateDialog(viewModel: UpdateViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val updateSettings = state.updateSettings
    // The dialog appears only when settings exist and carry a non-empty install URL; null settings
    // or an empty URL hide it.
    val showDialog = !updateSettings?.installUrl.isNullOrEmpty()
    // Null settings or a null flag are treated as an optional update.
    val isUpdateRequired = updateSettings?.updateRequired == true

    // Keeping the dialog content free of the view model lets the preview drive it with plain
    // values and a no-op callback.
    RequestUpdateDialogContent(
        showDialog = showDialog,
        isUpdateRequired = isUpdateRequired,
        action = { action ->
            when (action) {
                is UpdateAction.Download -> viewModel.downloadUpdate(action.notificationTitle)
                is UpdateAction.DownloadInBackground -> viewModel.downloadUpdateInBackground(
                    action.notificationTitle
                )

                is UpdateAction.Dismiss -> viewModel.onDismissRequireUpdateDialog()
            }
        }
    )
}

@Composable
private fun RequestUpdateDialogContent(
    showDialog: Boolean,
    isUpdateRequired: Boolean,
    action: (UpdateAction) -> Unit
) {
    // This string becomes the notification title for both download actions, separate from the
    // dialog's own title.
    val tittle = stringResource(R.string.app_downloading)
    val text = stringResource(R.string.new_application_version)
    val message = if (isUpdateRequired) {
        stringResource(R.string.version_dialog_message)
    } else {
        stringResource(R.string.version_dialog_message_optional)
    }
    val confirmText = if (isUpdateRequired) {
        stringResource(R.string.download_app)
    } else {
        stringResource(R.string.download_now)
    }
    // Optional updates get a background-download button and a later button; for required updates
    // both texts are null, so only the confirm button has text.
    val hasNegativeBackgroundDownload = !isUpdateRequired
    val negativeBackgroundText =
        if (hasNegativeBackgroundDownload) stringResource(R.string.download_app_background) else null
    val negativeText = if (hasNegativeBackgroundDownload) stringResource(R.string.later) else null

    val hasNegativeDownload = !isUpdateRequired
    InformationDialog(
        showDialog = showDialog,
        title = text,
        text = message,
        confirmButtonText = confirmText,
        secondaryConfirmButtonText = negativeBackgroundText,
        cancelButtonText = negativeText,
        cancelable = hasNegativeDownload,
        onConfirm = { action(UpdateAction.Download(tittle)) },
        onSecondaryConfirm = { action(UpdateAction.DownloadInBackground(tittle)) },
        onDismissRequest = { action(UpdateAction.Dismiss()) }
    )
}

@Composable
@Preview
private fun PreviewRequestUpdateDialog() {
    RequestUpdateDialogContent(
        showDialog = true,
        isUpdateRequired = true,
        action = {}
    )
}
