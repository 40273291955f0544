package com.melsaro.mobilepoker.app_compose.compose.shared.ui.column

import androidx.compose.runtime.Composable

/**
 * Each empty composable is held once in a private val, so every getter returns the same instance.
 */
internal object ComposableSingletonsPokerLazyColumn {
  private val lambda1_1096663685: @Composable() () -> Unit = @Composable {
  }

  internal fun `getLambda$_1096663685`(): @Composable() () -> Unit = lambda1_1096663685

  private val lambda2_63186874: @Composable() () -> Unit = @Composable {
  }

  internal fun `getLambda$63186874`(): @Composable() () -> Unit = lambda2_63186874

  private val lambda3_1295766513: @Composable() () -> Unit = @Composable {
  }

  internal fun `getLambda$1295766513`(): @Composable() () -> Unit = lambda3_1295766513
}
