/*
 * Models the two banner dialog events: asking to show a banner with an always-show flag, and
 * closing that banner's dialog.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner

import com.melsaro.lib.domain.model.settings.app.FeatureBanner

sealed class FeatureBannerAction {
    class ShouldShow(val banner: FeatureBanner, val alwaysShow: Boolean) : FeatureBannerAction()
    class OnCloseDialog(val banner: FeatureBanner) : FeatureBannerAction()
}
