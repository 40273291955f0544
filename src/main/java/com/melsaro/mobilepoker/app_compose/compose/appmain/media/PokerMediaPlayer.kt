/*
 * Wraps one Android MediaPlayer and keeps its own paused and playing flags beside it, leaving the
 * loading of audio to subclasses. If creating the player throws, or after release, the player is
 * null: methods skip it, and isPaused and isPlaying report false. The stored volume fraction is
 * applied again each time the subclass loads new audio.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.media

import android.media.MediaPlayer

import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.ResourceResolver

abstract class PokerMediaPlayer {
    protected var mediaPlayer: MediaPlayer? = try {
        MediaPlayer()
    } catch (_: Throwable) {
        null
    }
    protected var volume = 1f
    var muteStatus = false
    private var paused = false
    private var playing = false

    protected abstract fun isAbleToPlaySound(): Boolean

    fun setPaused(isPaused: Boolean) {
        this.paused = isPaused
    }

    fun isPaused(): Boolean {
        return paused && mediaPlayer != null
    }

    fun setPlaying(isPlaying: Boolean) {
        this.playing = isPlaying
    }

    fun isPlaying(): Boolean {
        return playing && mediaPlayer != null
    }

    fun isCreated(): Boolean {
        return mediaPlayer != null
    }

    fun pause() {
        if (mediaPlayer != null) {
            mediaPlayer!!.pause()
        }
        // The flag is set even without a player, but continuePlaying still does nothing while the
        // player is null.
        paused = true
    }

    fun continuePlaying() {
        if (isPaused() && mediaPlayer != null) {
            mediaPlayer!!.start()
            paused = false
        }
    }

    /**
     * Turns a percentage into a fraction: for example, 50 gives 0.5f. The value is not clamped, so
     * 150 gives 1.5f.
     */
    fun setVolume(percent: Int) {
        this.volume = if (percent == 0) 0f else (percent / 100f)
        if (isCreated()) {
            mediaPlayer!!.setVolume(this.volume, this.volume)
        }
    }

    abstract fun playSoundFromPath(path: String, loop: Boolean): Boolean

    fun release() {
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    abstract fun setSongFromRaw(resId: Int, resourceResolver: ResourceResolver)

    abstract fun setSongFromRaw(
        resId: Int,
        resourceResolver: ResourceResolver,
        loop: Boolean,
        priority: Boolean
    )
}
