package com.melsaro.mobilepoker.app_compose.compose.appmain.media

import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage

import kotlinx.coroutines.flow.Flow

internal class MediaStorage(
    private val storage: PokerStorage,
) {

    companion object {
        /**
         * These key strings are persisted, so renaming one drops the stored value for every user.
         */
        private const val MUTE_PREF = "table_mute_pref"
        private const val SOUNDS_VOLUME = "music_other_sounds_volume_pref"
        private const val MUSIC_BACKGROUND_VOLUME = "music_background_volume_pref"
    }

    /**
     * Each getter emits the stored value, or the given default while the key is unset.
     */
    fun getTableMuteStatusFlow(): Flow<Boolean> = storage.dataStoreFlow(
        type = PokerStorage.StoreType.Media,
        key = MUTE_PREF,
        default = false,
    )

    fun updateTableMuteStatus(value: Boolean) = storage.updateDataStore(
        type = PokerStorage.StoreType.Media,
        key = MUTE_PREF,
        value = value,
    )

    fun getBackgroundMusicVolumeFlow(): Flow<Int> = storage.dataStoreFlow(
        type = PokerStorage.StoreType.Media,
        key = MUSIC_BACKGROUND_VOLUME,
        default = 50,
    )

    fun updateBackgroundMusicVolume(value: Int) = storage.updateDataStore(
        type = PokerStorage.StoreType.Media,
        key = MUSIC_BACKGROUND_VOLUME,
        value = value,
    )

    fun getSoundsVolumeFlow(): Flow<Int> = storage.dataStoreFlow(
        type = PokerStorage.StoreType.Media,
        key = SOUNDS_VOLUME,
        default = 50,
    )

    /**
     * This writes the same key that getSoundsVolumeFlow reads, so it sets the effects player's
     * volume, not the background music.
     */
    fun updateMusicVolume(value: Int) = storage.updateDataStore(
        type = PokerStorage.StoreType.Media,
        key = SOUNDS_VOLUME,
        value = value,
    )
}
