/*
 * Gives typed access to the media settings kept in PokerStorage's Media store. Each setting has a
 * flow getter and an update call on the same key, passing false as the default for mute and 50 for
 * both volumes. MediaHandler collects the three flows to set player volume and mute.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.media

import com.melsaro.mobilepoker.app_compose.repository.storage.PokerStorage

import kotlinx.coroutines.flow.Flow

class MediaStorage(
    private val storage: PokerStorage,
) {

    companion object {
        private const val MUTE_PREF = "table_mute_pref"
        private const val SOUNDS_VOLUME = "music_other_sounds_volume_pref"
        private const val MUSIC_BACKGROUND_VOLUME = "music_background_volume_pref"
    }

    fun getTableMuteStatusFlow(): Flow<Boolean> = storage.dataStoreFlow(
        PokerStorage.StoreType.Media,
        MUTE_PREF,
        false,
    )

    fun updateTableMuteStatus(value: Boolean) = storage.updateDataStore(
        PokerStorage.StoreType.Media,
        MUTE_PREF,
        value,
    )

    fun getBackgroundMusicVolumeFlow(): Flow<Int> = storage.dataStoreFlow(
        PokerStorage.StoreType.Media,
        MUSIC_BACKGROUND_VOLUME,
        50,
    )

    fun updateBackgroundMusicVolume(value: Int) = storage.updateDataStore(
        PokerStorage.StoreType.Media,
        MUSIC_BACKGROUND_VOLUME,
        value,
    )

    fun getSoundsVolumeFlow(): Flow<Int> = storage.dataStoreFlow(
        PokerStorage.StoreType.Media,
        SOUNDS_VOLUME,
        50,
    )

    /**
     * Writes the key read by getSoundsVolumeFlow, which sets the short-sound player's volume, not
     * the background music.
     */
    fun updateMusicVolume(value: Int) = storage.updateDataStore(
        PokerStorage.StoreType.Media,
        SOUNDS_VOLUME,
        value,
    )
}
