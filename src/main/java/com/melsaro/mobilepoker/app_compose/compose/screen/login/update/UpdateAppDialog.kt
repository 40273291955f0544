/*
 * Offers to install an already downloaded update. The dialog is visible only during a silent
 * update once an install URI exists. On confirm it passes that URI and the current activity to
 * Android.installApk. Required updates have no later button and make the dialog non-cancelable,
 * and dismissing it notifies the view model.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.login.update

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.InformationDialog
import com.melsaro.mobilepoker.app_compose.util.Android

@Composable
fun UpdateAppDialog(updateViewModel: UpdateViewModel) {
    val state by updateViewModel.uiState.collectAsStateWithLifecycle()
    // This can be null when the composable is not hosted in an activity, and then confirm does
    // nothing.
    val activity = LocalActivity.current

    val isRequired = state.updateSettings?.updateRequired == true
    // Shown only while the state is both updating and silent and an install uri is present.
    val showDialog = state.updating && state.isSilent && state.uri != null

    InformationDialog(
        showDialog = showDialog,
        title = stringResource(R.string.new_application_version),
        text = stringResource(R.string.install_dialog_message),
        confirmButtonText = stringResource(R.string.install),
        cancelButtonText = if (isRequired) null else stringResource(R.string.later),
        cancelable = !isRequired,
        onConfirm = {
            state.uri?.let { uri ->
                activity?.let { Android.installApk(it, uri) }
            }
        },
        onDismissRequest = { updateViewModel.onDismissInstallUpdateDialog() },
    )
}
