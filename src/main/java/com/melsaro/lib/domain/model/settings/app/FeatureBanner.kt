/*
 * Holds one feature banner: an id, image URLs, language, description, error code, screen location
 * and version. Each field defaults to an empty, zero or UNKNOWN value.
 */
package com.melsaro.lib.domain.model.settings.app

/**
 * ConsistentCopyVisibility makes the generated copy() internal like the constructor, so only this
 * module can create or copy instances.
 */
@ConsistentCopyVisibility
data class FeatureBanner internal constructor(
    val bannerId: String = "",
    val banners: List<String> = emptyList(),
    val language: String = "",
    val description: String = "",
    val errorCode: Int = 0,
    val location: FeatureBannerLocation = FeatureBannerLocation.UNKNOWN,
    val version: Long = 0
) {
    companion object {
        /**
         * Sample instance with three identical image URLs and English text; error code, location
         * and version equal their defaults.
         */
        val dummyFeatureBanner = FeatureBanner(
            bannerId = "dummy_banner_id",
            banners = listOf(
                "https://www.gstatic.com/devrel-devsite/prod/v6354840cae73aa45f3e40a8ec5209ce3124df6c4b8954a70edb0e5167c965c74/android/images/lockup.png",
                "https://www.gstatic.com/devrel-devsite/prod/v6354840cae73aa45f3e40a8ec5209ce3124df6c4b8954a70edb0e5167c965c74/android/images/lockup.png",
                "https://www.gstatic.com/devrel-devsite/prod/v6354840cae73aa45f3e40a8ec5209ce3124df6c4b8954a70edb0e5167c965c74/android/images/lockup.png",
            ),
            language = "en",
            description = "This is a dummy feature banner.",
            errorCode = 0,
            location = FeatureBannerLocation.UNKNOWN,
            version = 0L
        )
    }
}
