/*
 * Groups feature banners, their base URL, plain banners and bannersMobilesEvery, all defaulting to
 * empty or zero.
 */
package com.melsaro.lib.domain.model.settings.app

/**
 * Outside this module, instances can't be built or copied.
 */
@ConsistentCopyVisibility
data class BannerSettings internal constructor(
    val featureBannerBaseUrl: String = "",
    val featureBanners: List<FeatureBanner> = emptyList(),
    val banners: List<Banner> = emptyList(),
    val bannersMobilesEvery: Int = 0
)
