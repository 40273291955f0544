/*
 * Holds one shared composable lambda that fills a dialog's box with a long, fixed paragraph of
 * text, so callers can reuse the same instance to see how a dialog handles long content.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.text.PokerText

public object PokerDialogSingletons {
  public val longTextContent: @Composable BoxScope.() -> Unit = {
    PokerText(text = "This is a dialog content. It can be very long to show how it looks like. This is a dialog content. It can be very long to show how it looks like. This is a dialog content. It can be")
  }
}
