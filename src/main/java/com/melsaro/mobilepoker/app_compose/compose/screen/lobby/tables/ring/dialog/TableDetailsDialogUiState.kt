/*
 * Same shape as MixDialogUiState: a Ring and a Currency held together, compared by value.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.ring.dialog

import com.melsaro.lib.domain.model.currency.Currency
import com.melsaro.lib.domain.model.ring.Ring

data class TableDetailsDialogUiState(
  val ring: Ring,
  val currency: Currency
)
