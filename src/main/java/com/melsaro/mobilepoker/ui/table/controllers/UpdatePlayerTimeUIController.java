/*
 * Counts down a player's turn clock once per second on a Handler and reports each tick to a
 * callback. One start variant derives the remaining time from the table's game speed and the
 * turn's start timestamp, and the other takes a time bank's full and remaining time directly. Both
 * call stop first, so only one countdown is queued and the sound and zero flags are reset. Each
 * tick subtracts a second, clamps to zero once, warns the local player under five seconds,
 * notifies the callback and reposts itself until stop removes it.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Handler;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.stockUI.PokerMediaPlayer;

public class UpdatePlayerTimeUIController {

    /**
     * Threshold in milliseconds below which the running-out sound is played.
     */
    private final static int PLAYING_TIME_RUNNING_OUT = 5000;
    private final static long SECOND_IM_MILLIS = 1000;
    private final static long UPDATE_INTERVAL = SECOND_IM_MILLIS;
    private final int TIME_TO_PLAY_NORMAL;
    private final int TIME_TO_PLAY_FAST;
    private final int TIME_TO_PLAY_HYPER;
    private final Handler handler;
    private final UpdateTimeCallback callback;
    private final PokerMediaPlayer pokerMediaPlayer;
    private long timeLeft;
    private long fullTime;
    private boolean isTimeBank;
    private boolean soundWasPlayed;
    private boolean sentZero;
    private boolean isMe;
    private final Runnable updateTime = new Runnable() {
        public void run() {
            timeLeft -= SECOND_IM_MILLIS;
            // The clamp applies only the first time the clock drops below zero, because sentZero
            // then stays true until stop. Later ticks keep subtracting, so 500 ms left reports 0
            // and then -1000.
            if (timeLeft < 0 && !sentZero) {
                sentZero = true;
                timeLeft = 0;
            }

            // The sound plays at most once per countdown and only for the local player. Starting
            // with 7000 ms, the ticks report 6000, 5000 and 4000, and it fires at 4000.
            if (timeLeft < PLAYING_TIME_RUNNING_OUT && isMe && !soundWasPlayed) {
                pokerMediaPlayer.playSound(null, R.raw.time_running);
                soundWasPlayed = true;
            }
            callback.onUpdateTimeTick(timeLeft, isTimeBank, sentZero);
            // Nothing here ends the loop, so only stop removes the pending tick.
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public UpdatePlayerTimeUIController(Handler handler, int timeToPlayFast, int timeToPlayNormal, int timeToPlayHyper, UpdateTimeCallback callback, PokerMediaPlayer pokerMediaPlayer) {
        this.handler = handler;
        this.callback = callback;
        this.pokerMediaPlayer = pokerMediaPlayer;
        TIME_TO_PLAY_FAST = timeToPlayFast;
        TIME_TO_PLAY_NORMAL = timeToPlayNormal;
        TIME_TO_PLAY_HYPER = timeToPlayHyper;
    }

    public UpdatePlayerTimeUIController() {
        handler = null;
        callback = null;
        pokerMediaPlayer = null;
        TIME_TO_PLAY_HYPER = 0;
        TIME_TO_PLAY_FAST = 0;
        TIME_TO_PLAY_NORMAL = 0;
    }

    public void start(GameSpeed gameSpeed, long startTime, boolean isMe) {
        stop();

        long timeFull = getTimeInMillis(gameSpeed);
        // The remaining time is the deadline minus now: a 20-second speed started 3000 ms ago
        // gives 17000. The first tick runs at once, so the callback first sees 16000.
        long timeLeft = startTime + timeFull - System.currentTimeMillis();

        // A turn already past its deadline queues nothing and leaves the previous timeLeft and
        // fullTime in place.
        if (timeLeft > 0) {
            this.timeLeft = timeLeft;
            this.fullTime = timeFull;
            isTimeBank = false;
            this.isMe = isMe;
            handler.post(updateTime);
        }
    }

    public void start(long fullTime, long timeLeft, boolean isMe) {
        stop();

        // The time bank runs only when its full time is positive, and timeLeft is taken as given.
        if (fullTime > 0) {
            this.timeLeft = timeLeft;
            this.fullTime = fullTime;
            isTimeBank = true;
            this.isMe = isMe;
            handler.post(updateTime);
        }
    }

    public void stop() {
        handler.removeCallbacks(updateTime);
        soundWasPlayed = false;
        sentZero = false;
    }

    private long getTimeInMillis(GameSpeed gameSpeed) {
        int timeToPlay;
        switch (gameSpeed) {
            case FILTER_SPEED_FAST:
                timeToPlay = TIME_TO_PLAY_FAST;
                break;
            case FILTER_SPEED_NORMAL:
                timeToPlay = TIME_TO_PLAY_NORMAL;
                break;
            case FILTER_SPEED_HYPER:
                timeToPlay = TIME_TO_PLAY_HYPER;
                break;
            default:
                throw new IllegalStateException("GameSpeed not implemented");
        }

        // Speeds are stored in seconds, so 15 becomes 15000 ms. Any GameSpeed other than the three
        // handled throws above.
        return timeToPlay * SECOND_IM_MILLIS;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public long getFullTime() {
        return fullTime;
    }

    public interface UpdateTimeCallback {
        void onUpdateTimeTick(long timeLeft, boolean isTimeBank, boolean sentZero);
    }
}
