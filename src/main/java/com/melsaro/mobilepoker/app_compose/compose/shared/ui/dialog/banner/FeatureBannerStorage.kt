/*
 * Persists banner display flags as booleans in the FeatureBanner data store of PokerStorage. Each
 * key is a prefix joined with the location value, and for shown flags also the banner id. Reads
 * take the first value the store flow emits and fall back to false when that value is null or the
 * flow emits nothing.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.ui.dialog.banner

import com.melsaro.lib.domain.model.settings.app.FeatureBannerLocation
import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage
import kotlinx.coroutines.flow.firstOrNull

class FeatureBannerStorage(private val storage: PokerStorage) {

    /**
     * The location value is appended directly to the prefix, so each location has its own
     * always-show flag.
     */
    fun putAlwaysShowBanner(location: FeatureBannerLocation, alwaysShow: Boolean) {
        storage.updateDataStore(
            PokerStorage.StoreType.FeatureBanner,
            KEY_FEATURE_BANNER_SHOW + location.value,
            alwaysShow
        )
    }

    /**
     * This suspends until the store emits a value. The function returns false both when the
     * default is used and when the flow ends without emitting.
     */
    suspend fun shouldAlwaysShowBanner(location: FeatureBannerLocation): Boolean {
        return storage.dataStoreFlow(
            PokerStorage.StoreType.FeatureBanner,
            KEY_FEATURE_BANNER_SHOW + location.value,
            false
        ).firstOrNull() ?: false
    }

    /**
     * The bannerId is part of the key, so each banner is tracked separately within its location,
     * for example prefix + "loc" + "_" + "7".
     */
    fun putBannerShownInSession(location: FeatureBannerLocation, bannerId: String) {
        storage.updateDataStore(
            PokerStorage.StoreType.FeatureBanner,
            KEY_FEATURE_BANNER_SHOWN_IN_SESSION + location.value + DELIMINATOR + bannerId,
            true
        )
    }

    /**
     * This must build exactly the same key as putBannerShownInSession. If the keys differ, the
     * read always returns false.
     */
    suspend fun wasBannerShownInSession(
        location: FeatureBannerLocation,
        bannerId: String
    ): Boolean {
        return storage.dataStoreFlow(
            PokerStorage.StoreType.FeatureBanner,
            KEY_FEATURE_BANNER_SHOWN_IN_SESSION + location.value + DELIMINATOR + bannerId,
            false
        ).firstOrNull() ?: false
    }

    companion object {
        private const val DELIMINATOR = "_"
        private const val KEY_FEATURE_BANNER_SHOW = "key_feature_banner_show_"
        private const val KEY_FEATURE_BANNER_SHOWN_IN_SESSION =
            "key_feature_banner_shown_in_session_"
    }
}
