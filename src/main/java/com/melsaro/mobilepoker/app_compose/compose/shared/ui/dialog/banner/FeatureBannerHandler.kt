/*
 * Decides whether a feature banner popup should appear and records when one has been shown. It
 * combines a stored always-show flag for each location with two memories of past showings: an
 * in-memory id list that lasts only as long as this handler, and per-location, per-id flags kept
 * through FeatureBannerStorage. When always-show is on, only the in-memory list is checked, so a
 * banner can reappear with a new handler; otherwise the stored flag suppresses it. Error banners
 * are chosen by error code, then by language.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner

import com.melsaro.lib.domain.model.settings.app.FeatureBanner
import com.melsaro.lib.domain.model.settings.app.FeatureBannerLocation
import com.melsaro.lib.domain.model.table.common.TableType
import java.util.Locale

class FeatureBannerHandler(
    private val featureBannerStorage: FeatureBannerStorage
) {
    /**
     * Only this instance adds ids here, and they are read only when the location's always-show
     * flag is set. Duplicate ids may be added without affecting contains.
     */
    private val shownBanners: MutableList<String> = mutableListOf()

    /**
     * Any table type other than Ring or Tournament has no lobby banner location, so the result is
     * null.
     */
    fun lobbyLocationByTableType(tableType: TableType): FeatureBannerLocation? {
        return when (tableType) {
            TableType.Ring -> FeatureBannerLocation.RING_LOBBY_INFO
            TableType.Tournament -> FeatureBannerLocation.TOURNAMENT_MAIN_LOBBY_INFO
            else -> null
        }
    }

    fun setBannerShownInSession(banner: FeatureBanner) {
        featureBannerStorage.putBannerShownInSession(
            location = banner.location,
            bannerId = banner.bannerId
        )
        // Both records are written so that the popup stays suppressed whichever branch
        // shouldShowBannerPopup takes later.
        shownBanners.add(banner.bannerId)
    }

    fun updateAlwaysShow(location: FeatureBannerLocation, alwaysShow: Boolean) {
        featureBannerStorage.putAlwaysShowBanner(
            location = location,
            alwaysShow = alwaysShow
        )
    }

    suspend fun alwaysShowBanner(location: FeatureBannerLocation): Boolean {
        return featureBannerStorage.shouldAlwaysShowBanner(location = location)
    }

    /**
     * A member extension, so callers need this handler in scope. A banner whose errorCode is null
     * never matches.
     */
    fun List<FeatureBanner>.errorBanner(errorCode: Int, currentLanguage: String): FeatureBanner? {
        return filter {
            it.location == FeatureBannerLocation.ERROR_INFO && it.errorCode?.equals(errorCode) == true
        }.featureBannerForCurrentLanguage(currentLanguage)
    }

    suspend fun shouldShowBannerPopup(banner: FeatureBanner?): Boolean {
        if (banner == null) return false
        val alwaysShowBanner = featureBannerStorage.shouldAlwaysShowBanner(banner.location)
        // If always-show is on, a stored shown flag is ignored, and the banner is hidden only when
        // this instance has already shown it.
        return if (alwaysShowBanner) {
            !shownBanners.contains(banner.bannerId)
        } else {
            val wasShownPopup =
                featureBannerStorage.wasBannerShownInSession(banner.location, banner.bannerId)
            !wasShownPopup
        }
    }

    /**
     * A case-insensitive match on the language wins. If there is none, an English banner is used,
     * then the first banner. For "de" with banners in "fr" and "EN", the result is "EN". An empty
     * list gives null.
     */
    private fun List<FeatureBanner>.featureBannerForCurrentLanguage(currentLanguage: String): FeatureBanner? {
        val featureBannerForCurrentLanguage =
            this.find { it.language.equals(currentLanguage, true) }

        return if (featureBannerForCurrentLanguage == null) {
            find { it.language.equals(Locale.ENGLISH.language, true) } ?: firstOrNull()
        } else featureBannerForCurrentLanguage
    }
}
