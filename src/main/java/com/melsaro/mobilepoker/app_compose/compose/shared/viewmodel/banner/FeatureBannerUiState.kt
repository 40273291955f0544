/*
 * Holds a feature banner plus dialog visibility flags and an optional table id; by default the
 * dialog is hidden and no table is set.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.viewmodel.banner

import com.melsaro.lib.domain.model.settings.app.FeatureBanner

data class FeatureBannerUiState(
    val featureBanner: FeatureBanner,
    val showFeatureBannerDialog: Boolean = false,
    val alwaysShowFeatureBannerDialogFlag: Boolean = false,
    val openedForTableId: Int? = null,
)
