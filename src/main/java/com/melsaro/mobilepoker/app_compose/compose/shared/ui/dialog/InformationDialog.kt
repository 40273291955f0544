/*
 * Shows a modal message with an optional title, optional body text and a row of text buttons, all
 * placed inside PokerDialog. InformationDialog draws nothing while showDialog is false, so the
 * caller owns that flag and must clear it from its confirm or dismiss callbacks.
 * PreviewInformationDialog fills every text slot to show long text with all three buttons.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

/**
 * Passes no onSecondaryConfirm, so the secondary button gets the default empty lambda.
 */
@Composable
fun PreviewInformationDialog() {
    InformationDialog(
        title = "Title",
        text = "This is an information dialog." +
                " With very long text to show how it looks like." +
                "This is an information dialog." +
                " With very long text to show how it looks like." +
                "This is an information dialog." +
                " With very long text to show how it looks like." +
                "This is an information dialog." +
                " With very long text to show how it looks like.",
        showDialog = true,
        confirmButtonText = "OK",
        secondaryConfirmButtonText = "Longer OK",
        cancelButtonText = "Cancel",
        showIcon = true,
        onConfirm = {},
        onDismissRequest = {}
    )
}

/**
 * confirmButtonText defaults to the platform's localized OK string, read during composition. The
 * cancel button reuses onDismissRequest, so cancelling and dismissing through PokerDialog reach
 * the same callback.
 */
@Composable
fun InformationDialog(
    showDialog: Boolean,
    title: String? = null,
    text: String? = null,
    confirmButtonText: String? = stringResource(id = android.R.string.ok),
    secondaryConfirmButtonText: String? = null,
    cancelButtonText: String? = null,
    cancelable: Boolean = true,
    showClose: Boolean = true,
    showIcon: Boolean = false,
    showCloseBackground: Boolean = true,
    onConfirm: () -> Unit,
    onSecondaryConfirm: (() -> Unit)? = {},
    onDismissRequest: () -> Unit,
) {
    if (!showDialog) {
        return
    }

    PokerDialog(
        title = title,
        showIcon = showIcon,
        onDismissRequest = onDismissRequest,
        showClose = showClose,
        showCloseBackground = showCloseBackground,
        cancelable = cancelable,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (text != null) {
                PokerText(
                    text = text,
                )
            }

            // This 24dp gap is always added, even when text is null and only buttons follow.
            Spacer(
                modifier = Modifier.height(24.dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                if (cancelButtonText != null) {
                    PokerText(
                        text = cancelButtonText,
                        onClick = onDismissRequest
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                if (secondaryConfirmButtonText != null) {
                    // This weighted spacer takes all leftover row width, so cancel is pushed to
                    // the left edge while the secondary and primary confirm buttons sit at the
                    // right. Without a secondary button, Arrangement.End keeps every button
                    // grouped on the right.
                    Spacer(modifier = Modifier.weight(1f))

                    PokerText(
                        text = secondaryConfirmButtonText,
                        onClick = onSecondaryConfirm
                    )

                    Spacer(modifier = Modifier.width(16.dp))
                }

                // A null confirmButtonText becomes an empty string here, so the confirm item is
                // composed in every case.
                PokerText(
                    text = confirmButtonText.orEmpty(),
                    onClick = onConfirm
                )
            }
        }
    }
}
