/*
 * Shows a modal waiting dialog that holds a spinner and a message side by side in a padded row.
 * While show is true, the dialog is composed. When show is false, nothing is composed, so callers
 * hide the dialog by setting that flag to false.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun InfiniteWaitingDialog(show: Boolean, message: String) {
  if (show) {
    // The dialog cannot be dismissed by the user; it stays until show becomes false.
    PokerDialog(
      onDismissRequest = {},
      cancelable = false,
      showClose = false,
      content = {
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start,
          modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
        ) {
          // No progress value is passed, so the spinner animates indefinitely, which suits a wait
          // of unknown length.
          CircularProgressIndicator(color = AppTheme.colors.accent)
          // This 16 dp gap keeps the message off the spinner and matches the row's 16 dp padding.
          Spacer(Modifier.width(16.dp))
          PokerText(text = message)
        }
      }
    )
  }
}
