/*
 * Shows a read-only call-time dialog inside a titled PokerDialog. The percent and the duration in
 * minutes are stacked and centred under that title. Dismissal is left entirely to the caller's
 * onDismissRequest callback.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.calltime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.melsaro.lib.domain.model.ring.CallTimeSettings
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.PokerDialog
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

import java.util.Locale

@Composable
fun CallTimeDialog(
    callTimeSettings: CallTimeSettings,
    onDismissRequest: () -> Unit
) {
    PokerDialog(
        onDismissRequest = onDismissRequest,
        title = stringResource(R.string.call_time)
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            // The %% escape prints a literal percent sign, so a callTimePercent of 25 renders as
            // "> +25%", with digits formatted for the device's default locale.
            PokerText(
                text = String.format(Locale.getDefault(), "> +%d%%", callTimeSettings.callTimePercent),
                textStyle = AppTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The duration is passed as the format argument of the minute string resource, so that
            // resource's placeholder receives callTimeDuration.
            PokerText(
                text = stringResource(id = R.string.minute, callTimeSettings.callTimeDuration),
                textStyle = AppTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@PreviewScreenSizes
@Composable
private fun CallTimeDialogPreview() {
   // Renders the dialog across the preview screen sizes, using the dummy settings and a dismiss
   // callback that does nothing.
   CallTimeDialog(CallTimeSettings.dummyCallTimeSettings, onDismissRequest = {})
}
