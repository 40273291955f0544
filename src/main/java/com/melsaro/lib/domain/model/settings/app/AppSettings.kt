/*
 * Holds app-wide configuration as nested section objects plus flat flags, each with a default, so
 * a no-argument instance is complete; logoutInactivityTimeMinutes defaults to 120 while
 * shouldLogoutAfterInactivity defaults to false.
 */
package com.melsaro.lib.domain.model.settings.app

/**
 * With this annotation, the generated copy() shares the internal constructor's visibility, so code
 * outside the module can read instances but cannot construct or copy them.
 */
@ConsistentCopyVisibility
data class AppSettings internal constructor(
    val shopSettings: ShopSettings = ShopSettings(),
    val bannerSettings: BannerSettings = BannerSettings(),
    val lobbySettings: LobbySettings = LobbySettings(),
    val chatSettings: ChatSettings = ChatSettings(),
    val cashierSettings: CashierSettings = CashierSettings(),
    val featuresSettings: FeaturesSettings = FeaturesSettings(),
    val avatarSettings: AvatarSettings = AvatarSettings(),
    val updateSettings: UpdateSettings = UpdateSettings(),
    val shouldHideCurrencySymbol: Boolean = false,
    val shouldLogoutAfterInactivity: Boolean = false,
    val updateProfilePriorToFirstDeposit: Boolean = false,
    val withdrawalRequireVerification: Boolean = false,
    val shouldShortenNumbers: Boolean = false,
    val logoutInactivityTimeMinutes: Int = 120,
    val shouldShowVerifiedStatus: Boolean = true,
    val enableDemoTable: Boolean = false,
    val onlyWebSiteLoginEnabled: Boolean = false,
)
