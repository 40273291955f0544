/*
 * Plays sounds from raw resources one at a time. A request that arrives while the player is muted
 * or busy is queued. Each sound is prepared asynchronously and starts from its prepared callback.
 * When a sound completes, the next queued id starts. A priority request interrupts the current
 * sound, and the interrupted sound is not requeued. playSoundFromPath neither queues nor sets the
 * playing flag.
 */
package com.melsaro.mobilepoker.app_compose.compose.appmain.media

import com.melsaro.mobilepoker.app_compose.compose.theme.overlay.ResourceResolver
import com.melsaro.mobilepoker.util.PokerLog

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class PokerMediaPlayerImpl : PokerMediaPlayer() {
    companion object {
        private const val TAG = "PokerMediaPlayerImpl"
    }

    /**
     * Resource ids waiting to play, oldest first; setSongFromRaw adds each id at most once.
     */
    private val soundsList = CopyOnWriteArrayList<Int>()

    override fun isAbleToPlaySound(): Boolean {
        return mediaPlayer != null && !this.muteStatus
    }

    override fun playSoundFromPath(path: String, loop: Boolean): Boolean {
        // A skipped request still counts as success; false comes only from an IOException.
        if (isPlaying() || isPaused() || !isAbleToPlaySound()) {
            return true
        }
        mediaPlayer?.apply {
            reset()
            try {
                setDataSource(path)
                isLooping = loop
                setVolume(volume, volume)
                setOnPreparedListener { mp ->
                    mp.start()
                }
                prepareAsync()
            } catch (e: IOException) {
                PokerLog.e(TAG, "Error while playing sound from path: ", e)
                return false
            }
        }
        return true
    }

    override fun setSongFromRaw(resId: Int, resourceResolver: ResourceResolver) {
        setSongFromRaw(resId, resourceResolver, false, false)
    }

    override fun setSongFromRaw(resId: Int, resourceResolver: ResourceResolver, loop: Boolean, priority: Boolean) {
        // When muted, or busy without priority, the method only records the id, and an id already
        // waiting is not added twice.
        if (!this.isAbleToPlaySound() || (this.isPlaying() && !priority)) {
            if (!this.soundsList.contains(resId)) {
                this.soundsList.add(resId)
            }
            return
        }
        // The flag is set before loading, so a request made during the asynchronous prepare is
        // queued and does not interrupt.
        this.setPlaying(true)
        mediaPlayer?.apply {
            reset()
            try {
                // If no descriptor comes back, the elvis below clears the playing flag.
                resourceResolver.openRawResourceFd(resId)?.use { it.run {
                    setDataSource(
                        this.fileDescriptor,
                        startOffset,
                        this.length
                    )
                    setVolume(volume, volume)
                    isLooping = loop
                    setOnPreparedListener { mp ->
                        mp.start()
                    }

                    // When done, play the next queued sound, if any
                    setOnCompletionListener { _ ->
                        setPlaying(false)

                        // 0 stands for an empty queue. For example, with the queue [A, B] after A
                        // finishes, A equals resId, so A is dropped and B plays. Queued sounds
                        // replay through the two-argument overload, without looping or priority.
                        val soundToPlay = soundsList.firstOrNull() ?: 0
                        if (soundToPlay != 0) {
                            soundsList.removeAt(0)
                            if (soundToPlay != resId) {
                                setSongFromRaw(soundToPlay, resourceResolver)
                            } else {
                                soundsList.firstOrNull()?.let { next ->
                                    soundsList.removeAt(0)
                                    setSongFromRaw(next, resourceResolver)
                                }
                            }
                        }
                    }
                    close()
                    prepareAsync()
                } } ?: setPlaying(false)
            } catch (e: Exception) {
                // Any failure clears the playing flag, so the next request plays instead of being
                // queued.
                setPlaying(false)
                PokerLog.d(TAG, "create failed:", e)
            }
        }
    }
}
