/*
 * Shows a horizontally centred row near the top of a full-size area, holding a spinner in the
 * accent colour and the loading_tables_available text.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melsaro.mobilepoker.R
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun LoadingContent() {
  // The Box fills all available space, but its content keeps the default top-start alignment, so
  // the row sits at the top rather than in the vertical middle.
  Box(
    modifier = Modifier
      .fillMaxSize()
  ) {

    // The row spans the full width, so Arrangement.Center centres the spinner and text as one
    // group. The 8 dp top padding keeps them off the top edge.
    Row(
      modifier = Modifier
        .fillMaxWidth().padding(top = 8.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // No progress value is passed, so the indicator runs indeterminate.
      CircularProgressIndicator(color = AppTheme.colors.accent)
      // Adds an 8 dp gap between the spinner and the text.
      Spacer(modifier = Modifier.width(8.dp))
      PokerText(
        text = stringResource(id = R.string.loading_tables_available),
        textStyle = AppTheme.typography.bodyMedium,
        customTextColor = AppTheme.colors.activeText
      )
    }
  }
}
