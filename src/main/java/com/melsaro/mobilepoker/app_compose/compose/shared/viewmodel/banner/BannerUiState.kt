/*
 * Banner data for the UI: a dialog state for each banner, plus the banners chosen for the lobby
 * toolbar, ring chat and tournament chat.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner

import com.melsaro.lib.domain.model.settings.app.FeatureBanner

data class BannerUiState(
	val featureBanners: List<FeatureBannerUiState> = emptyList(),
	val lobbyToolbarFeatureBanner: FeatureBanner? = null,
	val lobbyRingChatFeatureBanner: FeatureBanner? = null,
	val lobbyTournamentChatFeatureBanner: FeatureBanner? = null
)
