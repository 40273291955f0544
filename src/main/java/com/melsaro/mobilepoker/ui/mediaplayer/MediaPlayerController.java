/*
 * Plays sound effects and music through one shared MediaPlayer. setSongFromRaw plays a raw
 * resource, or queues its id when a sound is already playing or sound is muted. The completion
 * listener then plays queued ids one at a time. playSoundFromPath plays a file path or URL only
 * when the player is idle. Volume arrives as a percentage and is applied immediately. pause and
 * continuePlaying toggle the paused state. After release every call becomes a no-op.
 */
package com.melsaro.mobilepoker.ui.mediaplayer;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaPlayerController extends StockViewController<Void> {

    /**
     * Sound file names for callers. The class itself plays raw ids and paths.
     */
    public static final String YOUR_TURN = "yourturn.wav";
    public static final String TABLE_OPEN_SOUND = "tableopen.wav";
    public static final String HAND_END_SOUND = "handend.mp3";
    public static final String LOBBY_SOUND = "lobby.mp3";

    public static final String FOLD_SOUND = "fold.wav";
    public static final String CALL_SOUND = "call.wav";
    public static final String BET_SOUND = "bet.wav";
    public static final String CHECK = "check.wav";
    public static final String RAISE_SOUND = "raise.wav";
    public static final String ALL_IN_SOUND = "allin.wav";
    public static final String CLICK_SOUND = "click.wav";
    public static final String TOGGLE_SOUND = "toggle.wav";
    public static final String PRE_BET_SOUND = "pre_bet.wav";
    public static final String BONUS_UNLOCK_SOUND = "bonusunlock.wav";

    public static final String CHIPS_72_WON = "chips_72_won.wav";
    public static final String CHIPS_72_LOST = "chips_72_lost.wav";
    public static final String WON_72_RING = "won_72_ring.wav";

    public static final String SLIDER_CHIP_PROGRESS_10 = "slider_chip_progress_10.wav";
    public static final String SLIDER_CHIP_PROGRESS_20 = "slider_chip_progress_20.wav";
    public static final String SLIDER_CHIP_PROGRESS_30 = "slider_chip_progress_30.wav";
    public static final String SLIDER_CHIP_PROGRESS_40 = "slider_chip_progress_40.wav";
    public static final String SLIDER_CHIP_PROGRESS_50 = "slider_chip_progress_50.wav";
    public static final String SLIDER_CHIP_PROGRESS_60 = "slider_chip_progress_60.wav";
    public static final String SLIDER_CHIP_PROGRESS_70 = "slider_chip_progress_70.wav";
    public static final String SLIDER_CHIP_PROGRESS_80 = "slider_chip_progress_80.wav";
    public static final String SLIDER_CHIP_PROGRESS_90 = "slider_chip_progress_90.wav";
    public static final String SLIDER_CHIP_ALL_IN = "slider_chip_all_in.wav";

    public static final String POT_WIN = "when_you_win_pot.wav";
    public static final String OPEN_CLOSE_DRAWER = "menu_open_close.wav";

    private static final String TAG = MediaPlayerController.class.getSimpleName();

    private MediaPlayer mediaPlayer;
    private boolean isPaused = false;
    private float volume = 1;

    /**
     * Pending raw resource ids, in request order. contains() keeps each id at most once.
     */
    private final CopyOnWriteArrayList<Integer> soundsList = new CopyOnWriteArrayList<>();
    /**
     * Set only by setSongFromRaw, so a sound started from a path does not make raw requests queue.
     */
    private boolean isPlaying = false;

    @Override
    protected void initView() {
        mediaPlayer = new MediaPlayer();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // The flag is set even if nothing was playing, which makes playSoundFromPath skip
            // until continuePlaying runs.
            isPaused = true;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && isPlaying;
    }

    public boolean isPaused() {
        return mediaPlayer != null && isPaused;
    }

    public boolean isCreated() {
        return mediaPlayer != null;
    }

    public void continuePlaying() {
        if (isPaused && mediaPlayer != null) {
            mediaPlayer.start();
            isPaused = false;
        }
    }

    public void setVolume(int newVolume) {
        // 0 to 100 becomes 0 to 1, for example 75 gives 0.75.
        volume = newVolume == 0 ? 0 : (float) newVolume / 100;
        if (isCreated()) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Returns true even when it skips because a sound is busy, paused or muted. It returns false
     * only when setDataSource throws.
     */
    public boolean playSoundFromPath(String url, boolean looping) {
        if (!isPlaying() && !isPaused() && isAbleToPlaySound()) {
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setLooping(looping);
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                PokerLog.e(TAG, "Error while playing sound from path: ", e);
                return false;
            }
        }
        return true;
    }

    public void setSongFromRaw(int mediaId) {
        setSongFromRaw(mediaId, false, false);
    }

    public void setSongFromRaw(int mediaId, boolean looping, boolean force) {
        // force lets a new sound cut off the current one. Requests made while muted are queued as
        // well.
        if (!isAbleToPlaySound() || (isPlaying() && !force)) {
            if (!soundsList.contains(mediaId)) {
                soundsList.add(mediaId);
            }
            return;
        }
        // Marked busy before loading, so calls that arrive during preparation are queued.
        isPlaying = true;

        mediaPlayer.reset();
        try (AssetFileDescriptor afd = resources.openRawResourceFd(mediaId)) {
            if (afd == null) {
                isPlaying = false;
                return;
            }
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                isPlaying = false;
                // A queued id of 0 means none. If the head equals the sound that just ended, it is
                // dropped and the next one plays. For example, with the queue [click, bet], after
                // click ends, click is removed and bet plays.
                int mediaPlayerId = 0;
                if (!soundsList.isEmpty()) {
                    mediaPlayerId = soundsList.get(0);
                }
                if (mediaPlayerId != 0) {
                    soundsList.remove(0);
                    if (mediaPlayerId != mediaId) {
                        setSongFromRaw(mediaPlayerId);
                    } else if (!soundsList.isEmpty()) {
                        setSongFromRaw(soundsList.remove(0));
                    }
                }
            });
            // The player already holds the descriptor, so it is closed before the asynchronous
            // prepare. try-with-resources closes it again on exit.
            afd.close();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Clearing the flag on failure stops later requests from being queued behind a sound
            // that never plays.
            isPlaying = false;
            PokerLog.d(TAG, "create failed:", e);
        }
    }

    protected boolean isAbleToPlaySound() {
        return mediaPlayer != null && !tableSettingsPreferenceStorage.getMuteStatus();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
