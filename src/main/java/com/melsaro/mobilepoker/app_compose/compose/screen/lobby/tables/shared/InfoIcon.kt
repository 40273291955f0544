/*
 * Draws a drawable resource as a PokerIcon. It resolves resId to a painter through AppTheme.res,
 * then hands that painter, the caller's modifier and the optional click handler straight to
 * PokerIcon.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melsaro.mobilepoker.app_compose.compose.shared.ui.image.PokerIcon
import com.melsaro.mobilepoker.app_compose.compose.theme.AppTheme

@Composable
fun InfoIcon(
  modifier: Modifier = Modifier,
  @DrawableRes resId: Int,
  onIconClick: (() -> Unit)? = null
) {
  val painter = AppTheme.res.painter(resId)
  PokerIcon(
    modifier = modifier,
    painter = painter,
    onIconAction = onIconClick
  )
}
