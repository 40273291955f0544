/*
 * Shows a logout confirmation dialog with a title, a message, a main-styled logout button and a
 * cancel target, stacked and centered. It holds no state of its own and only forwards taps to the
 * two callbacks the caller passes in, so the caller decides what logging out and dismissing
 * actually do.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.logout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerButton
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerTextColor
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme
import com.melsaro.mobilepoker.app_compose.compose.theme.button.PokerButtonType

@Composable
private fun LogoutDialogPreview() {
    // Passes no-op lambdas so the dialog can render without any real logout or dismiss handling.
    LogoutDialog({}, {})
}

@Composable
fun LogoutDialog(
    onLogout: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // onDismissRequest is handed both to PokerDialog and to the cancel Box below, so a dismissal
    // raised by the dialog and a tap on cancel reach the same callback.
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = stringResource(id = R.string.logout),
        cancelable = true,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            PokerText(text = stringResource(id = R.string.logout_text_confirmation))

            Spacer(modifier = Modifier.height(16.dp))

            // The 172.dp minimum width matches the cancel Box, so both tap targets start out
            // equally wide; a longer label can make either one wider.
            PokerButton(
                modifier = Modifier.widthIn(min = 172.dp),
                text = stringResource(id = R.string.logout),
                colors = AppTheme.res.buttonColor(PokerButtonType.Main),
                onClick = onLogout
            )

            // Cancel is a plain clickable Box instead of PokerButton, giving a fixed 48.dp height
            // and a bounded ripple tinted with activeText. remember keeps one interaction source
            // across recompositions.
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .widthIn(min = 172.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = true,
                            color = AppTheme.colors.activeText,
                        ),
                        onClick = onDismissRequest
                    ),
                contentAlignment = Alignment.Center
            ) {
                PokerText(
                    text = stringResource(id = R.string.cancel),
                    color = PokerTextColor.Accent
                )
            }
        }
    }

}
