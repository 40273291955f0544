/*
 * Lobby popup data: banner URL, texts, tournament id and expiration, all empty or zero by default.
 */
package com.melsaro.lib.domain.model.settings.app

@ConsistentCopyVisibility
data class LobbyPopupSettings internal constructor(
    val popupBannerUrl: String = "",
    val popupDescription: String = "",
    val popupTitle: String = "",
    val popupTournamentId: Int = 0,
    val popupExpiration: Long = 0L
)
