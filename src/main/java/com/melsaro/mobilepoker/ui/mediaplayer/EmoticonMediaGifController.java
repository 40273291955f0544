/*
 * Plays a chat emoticon's sound in step with its animation, which runs once. playEmoticon takes a
 * lock, prepares the sound asynchronously on a fresh MediaPlayer and, for a GIF, loads the image
 * through ImageUtil. Each readiness callback sets its flag and calls synchronizedPlay, which
 * starts sound and animation together only when both flags are set, then clears the lock and
 * flags. Failures and the end of the animation go through reset, which releases the player, stops
 * the GIF and clears all state. A 10-second timer drops the lock if the GIF never starts.
 */
package com.melsaro.mobilepoker.ui.mediaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.core.controlers.EmoticonCallback;
import com.melsaro.mobilepoker.theme.FileManager;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.File;
import java.io.IOException;

public class EmoticonMediaGifController extends StockViewController<Void> {

    private static final String TAG = EmoticonMediaGifController.class.getSimpleName();

    private MediaPlayer mediaPlayer;
    private GifDrawable currentGif;
    /**
     * Fraction from 0 to 1. It is read only when the next sound is prepared, so it does not change
     * a sound already loading.
     */
    private float volume = 1;

    /**
     * Written from player, image-loader and timer callbacks, so the flags are volatile. locked
     * blocks a second emoticon only while one is being prepared, and it is cleared as soon as
     * playback starts.
     */
    private volatile boolean isMusicReady = false;
    private volatile boolean isImageReady = false;
    private volatile boolean locked = false;

    /**
     * Set only by synchronizedPlay, so animation ends that fire before real playback are ignored.
     */
    private boolean isPlaying = false;

    @Override
    protected void initView() {
        mediaPlayer = new MediaPlayer();
    }

    public void setVolume(int newVolume) {
        // Converts a percentage, for example 40 to 0.4.
        volume = newVolume == 0 ? 0 : (float) newVolume / 100;
    }

    public void playEmoticon(Context context, ImageView emoji, ChatData chatData, boolean isMute, Callback callback, boolean isGif) {

        // A request made while another emoticon is still preparing is dropped, and its callback is
        // never called.
        if (locked) {
            return;
        }
        // Clears a previous emoticon, including one still playing, so a new emoticon can interrupt
        // it.
        reset();
        locked = true;

        prepareSound(chatData.getEmoticonInfo().getSoundUrl(), isMute, new PreparedCallback() {
            @Override
            public void onPrepared() {
                isMusicReady = true;
                // A non-GIF image has nothing to wait for, so it counts as ready as soon as the
                // sound is.
                if (!isGif) {
                    isImageReady = true;
                }
                synchronizedPlay(callback);
            }

            @Override
            public void onError() {
                // Without a GIF, onPlay is still reported even though no sound plays. With a GIF,
                // the player is dropped and music is marked ready, so the animation plays silently
                // because play() skips a null player.
                if (!isGif) {
                    callback.onPlay();
                    reset();
                } else {
                    release();
                    isMusicReady = true;
                    synchronizedPlay(callback);
                }
            }
        });
        if (isGif) {
            String imageUrl = chatData.getEmoticonInfo().getImageUrl();
            // reset releases the sound player that was just prepared, so no prepare callback
            // follows and the caller is not notified.
            if (context == null || TextUtils.isEmpty(imageUrl)) {
                reset();
                return;
            }
            /*
             * Releases the lock if the GIF has not started within 10 seconds
             */
            CountDownTimer finishTimer = new CountDownTimer(10 * 1000, 10 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Only the lock and the GIF reference are cleared. The sound player is left as
                    // it is.
                    locked = false;
                    currentGif = null;
                }
            }.start();
            ImageUtil.setGifImage(emoji, context, imageUrl, new EmoticonCallback() {
                @Override
                public void onEmoticonGifLoadFailed() {
                    finishTimer.cancel();
                    callback.onStop();
                    reset();
                }

                @Override
                public void onEmoticonGifStarted(GifDrawable gifDrawable) {
                    finishTimer.cancel();
                    currentGif = gifDrawable;
                    // Loop count 1 makes the end callback fire once. stop() holds the animation
                    // until the sound is ready, and synchronizedPlay restarts it from the first
                    // frame.
                    gifDrawable.setLoopCount(1);
                    gifDrawable.stop();
                    gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                            // Also filters the end that stop() can trigger before playback begins.
                            if (!isPlaying) {
                                return;
                            }
                            callback.onStop();
                            reset();
                        }
                    });
                    isImageReady = true;
                    synchronizedPlay(callback);
                }
            });
        }
    }

    private void prepareSound(String soundUrl, boolean isMute, PreparedCallback preparedCallback) {
        // The cache key is the last URL segment, for example ".../sounds/laugh.mp3" gives
        // "laugh.mp3". A sound missing from the cache is downloaded in the background for later
        // plays, while this play streams from the URL. Download failures are ignored.
        String[] names = soundUrl.split("/");
        String emoticonName = names[names.length - 1];
        String emoticonSoundPath = resources.getEmoticonSoundPath(emoticonName);
        FileManager fileManager = new FileManager();
        boolean fileExist = fileManager.fileExists(emoticonSoundPath);
        if (!fileExist) {
            new Thread(() -> {
                try {
                    fileManager.downloadFile(soundUrl, new File(emoticonSoundPath));
                } catch (Exception e) {
                    //Nothing
                }
            }).start();
        }
        // Each emoticon gets a new player. The local volume shadows the field and becomes 0 when
        // muted.
        release();
        mediaPlayer = new MediaPlayer();
        float volume = isMute ? 0 : this.volume;
        try {
            if (fileExist) {
                mediaPlayer.setDataSource(emoticonSoundPath);
            } else {
                mediaPlayer.setDataSource(soundUrl);
            }
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setOnPreparedListener(mediaPlayer -> preparedCallback.onPrepared());
            mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                logError(what, extra);
                preparedCallback.onError();
                return false;
            });
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            // The failure is reported synchronously, before the GIF branch in playEmoticon runs.
            // For a GIF, music is then marked ready and playback waits for the image.
            e.printStackTrace();
            preparedCallback.onError();
        }
    }

    /**
     * Returns the controller to idle so that a new playEmoticon is accepted.
     */
    private void reset() {
        release();
        if (currentGif != null) {
            currentGif.stop();
            currentGif = null;
        }
        locked = false;
        isPlaying = false;
        isMusicReady = false;
        isImageReady = false;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Synchronized so that both readiness paths cannot pass the check together and start playback
     * twice. The first caller clears the flags, and a later caller returns.
     */
    private synchronized void synchronizedPlay(Callback callback) {
        if (!isImageReady || !isMusicReady) {
            return;
        }
        if (currentGif != null) {
            if (currentGif.isRunning()) {
                currentGif.stop();
            }
            currentGif.startFromFirstFrame();
        }
        isPlaying = true;
        play();
        callback.onPlay();
        // The lock is freed when playback starts, not when it ends, so the next emoticon may cut
        // this one short.
        locked = false;
        isMusicReady = false;
        isImageReady = false;
    }

    private void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void logError(int what, int extra) {
        String whatType;

        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                whatType = "MEDIA_ERROR_UNKNOWN";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                whatType = "MEDIA_ERROR_SERVER_DIED";
                break;
            default:
                whatType = "WHAT_UNKNOWN";
        }

        // The extra code is matched against the enum. Unlisted codes fall back to UNKNOWN_ERROR.
        MediaPlayerError errorType = MediaPlayerError.fromCode(extra);

        PokerLog.e(TAG, "Error occurred:\n"
                + " what: " + whatType + "\n"
                + " extra: " + errorType.name() + " (" + errorType.getCode() + ")\n"
                + " description: " + errorType.getDescription()
        );
    }

    private enum MediaPlayerError {
        /**
         * File is not accessible or missing.
         */
        MEDIA_ERROR_IO(-1004, "I/O error - file missing or network issue"),

        /**
         * Media file is corrupted or unplayable.
         */
        MEDIA_ERROR_MALFORMED(-1007, "Malformed media - corrupt or invalid format"),

        /**
         * Media format not supported by device.
         */
        MEDIA_ERROR_UNSUPPORTED(-1010, "Unsupported media format"),

        /**
         * Media operation timed out.
         */
        MEDIA_ERROR_TIMED_OUT(-110, "Media operation timed out"),

        /**
         * DRM protected content cannot be played.
         */
        MEDIA_ERROR_DRM(-1015, "DRM error - protected content not supported"),

        /**
         * System-level error.
         */
        MEDIA_ERROR_SYSTEM(Integer.MIN_VALUE, "System-level error"),

        /**
         * Catch-all for undocumented or unknown errors.
         */
        UNKNOWN_ERROR(-1, "Unknown or undocumented error");

        private final int code;
        private final String description;

        MediaPlayerError(int code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * Linear scan over the constants. A code of -1 and any unlisted code both give
         * UNKNOWN_ERROR.
         */
        public static MediaPlayerError fromCode(int code) {
            for (MediaPlayerError error : values()) {
                if (error.code == code) {
                    return error;
                }
            }
            return UNKNOWN_ERROR;
        }

        public String getDescription() {
            return description;
        }

        public int getCode() {
            return code;
        }
    }

    private interface PreparedCallback {

        void onPrepared();

        void onError();
    }

    /**
     * onPlay fires when playback starts, or when a non-GIF sound fails. onStop fires when the
     * animation ends or the GIF fails to load.
     */
    public interface Callback {

        void onPlay();

        void onStop();
    }
}
