/*
 * Plays game audio through two players, one for short sounds and one for background music, and
 * ties them to stored settings, the current screen and the activity lifecycle. The constructor
 * points the hardware volume keys at the music stream. It also starts IO coroutines that push
 * stored volumes and the mute flag into the players, and they run until ON_DESTROY cancels the
 * scope. Background music plays only on the Lobby and TileLobby screens. onScreenChanged pauses it
 * on other screens, and ON_STOP pauses it on those two but releases both players anywhere else.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.media

import android.media.AudioManager

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation3.runtime.NavKey

import com.melsaro.mobilepoker.app_compose.compose.navigation.PokerNavKey
import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.ResourceResolver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MediaHandler(
    activity: ComponentActivity?,
    mediaStorage: MediaStorage?,
) {

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    private val musicPlayer: PokerMediaPlayer = PokerMediaPlayerImpl()
    private val backgroundMusicPlayer: PokerMediaPlayer = PokerMediaPlayerImpl()

    init {
        activity?.volumeControlStream = AudioManager.STREAM_MUSIC

        // When mediaStorage is null, the safe calls yield null and each launched coroutine ends at
        // once.
        coroutineScope.launch {
            mediaStorage?.getSoundsVolumeFlow()?.collect {
                musicPlayer.setVolume(it)
            }
        }
        coroutineScope.launch {
            mediaStorage?.getBackgroundMusicVolumeFlow()?.collect {
                backgroundMusicPlayer.setVolume(it)
            }
        }
        coroutineScope.launch {
            mediaStorage?.getTableMuteStatusFlow()?.collect {
                musicPlayer.muteStatus = it
            }
        }
    }

    fun playSound(
        resourcesResolver: ResourceResolver,
        sound: Sound,
    ) {
        val soundPath = resourcesResolver.themeSoundPath(sound.sound.fileName)
        // The themed file is tried first. A null path or a failed play falls back to the bundled
        // raw resource, and only that call takes the priority flag. If neither source is
        // available, nothing plays.
        val isSuccess: Boolean = if (soundPath != null) {
            player(sound.isBackgroundMusic).playSoundFromPath(
                path = soundPath,
                loop = sound.loop,
            )
        } else false
        val soundResId = sound.fallbackResId
        if (!isSuccess && soundResId != null) {
            player(sound.isBackgroundMusic).setSongFromRaw(
                resId = soundResId,
                resourceResolver = resourcesResolver,
                loop = sound.loop,
                priority = sound.withPriority,
            )
        }
    }

    fun onScreenChanged(navKey: PokerNavKey?) {
        val isMainScreen = listOf(
            PokerNavKey.Lobby,
            PokerNavKey.TileLobby,
        ).contains(navKey)
        if (isMainScreen) {
            // This only resumes a player for which isCreated() holds; nothing is started from
            // here.
            if (backgroundMusicPlayer.isCreated()) {
                backgroundMusicPlayer.continuePlaying()
            }
        } else {
            backgroundMusicPlayer.pause()
        }
    }

    private fun onStart() {
        // Resumes on ON_START whatever screen is shown, as long as the player exists and is
        // paused.
        if (
            backgroundMusicPlayer.isCreated() &&
            backgroundMusicPlayer.isPaused()
        ) {
            backgroundMusicPlayer.continuePlaying()
        }
    }

    private fun onStop(currentScreen: NavKey?) {
        val isMainScreen = listOf(
            PokerNavKey.Lobby,
            PokerNavKey.TileLobby,
        ).contains(currentScreen)
        if (isMainScreen) backgroundMusicPlayer.pause()
        else {
            backgroundMusicPlayer.release()
            musicPlayer.release()
        }
    }

    private fun onDestroy() {
        coroutineScope.cancel()
        backgroundMusicPlayer.release()
        musicPlayer.release()
    }

    private fun player(isBackgroundMusic: Boolean): PokerMediaPlayer {
        return if (isBackgroundMusic) backgroundMusicPlayer else musicPlayer
    }

    fun onLifecycleEvent(
        event: Lifecycle.Event,
        currentScreen: NavKey?,
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop(
                currentScreen = currentScreen,
            )
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }
}
