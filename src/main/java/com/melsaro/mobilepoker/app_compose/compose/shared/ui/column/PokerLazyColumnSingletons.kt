/*
 * Holds the lazy column's no-data, loading and refresh slots, each an empty composable that draws
 * nothing.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.column

import androidx.compose.runtime.Composable

internal object PokerLazyColumnSingletons {
  /**
   * Kept as one shared value, so each getter call returns the same lambda object.
   */
  private val noDataContent: @Composable() () -> Unit = @Composable {
  }

  internal fun getNoDataContent(): @Composable() () -> Unit = noDataContent

  private val loadingContent: @Composable() () -> Unit = @Composable {
  }

  internal fun getLoadingContent(): @Composable() () -> Unit = loadingContent

  private val refreshContent: @Composable() () -> Unit = @Composable {
  }

  internal fun getRefreshContent(): @Composable() () -> Unit = refreshContent
}
