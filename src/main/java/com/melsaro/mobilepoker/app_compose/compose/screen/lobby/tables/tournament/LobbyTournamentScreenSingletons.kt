/*
 * Keeps one loading-content lambda in an object, so every caller reuses the same instance instead
 * of creating a new one.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.tournament

import androidx.compose.runtime.Composable

import com.melsaro.mobilepoker.app_compose.compose.screen.lobby.tables.shared.LoadingContent

internal object LobbyTournamentScreenSingletons {
  val loadingContent: @Composable () -> Unit = @Composable {
    LoadingContent()
  }

}
