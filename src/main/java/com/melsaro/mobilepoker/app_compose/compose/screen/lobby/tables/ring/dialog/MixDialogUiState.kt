/*
 * Bundles a Ring with a Currency into one value for a dialog's UI state; as a data class it
 * compares and copies by both fields.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.dialog

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.ring.Ring

data class MixDialogUiState(
  val ring: Ring,
  val currency: Currency
)
