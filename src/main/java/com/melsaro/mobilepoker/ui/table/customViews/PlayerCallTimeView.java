package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.Locale;

/**
 * Call-time badge on a seat. A player who may not leave yet either still has to activate call time,
 * has it running (the remaining time counts down) or has finished it; an expired call time also
 * shows as finished. Otherwise nothing is shown.
 */
public class PlayerCallTimeView extends FrameLayout {
    private static final long TICK_MILLIS = 1_000;

    private View activeImage;
    private PokerTextView activeTextView;
    private View finishedImage;
    private View requiresActivationImage;

    private long endTimeMillis;
    private final Runnable tick = this::updateCountdown;

    public PlayerCallTimeView(Context context) {
        super(context);
        init(context);
    }

    public PlayerCallTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerCallTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.call_time_layout, this, true);
        activeImage = findViewById(R.id.call_time_active_image);
        activeTextView = findViewById(R.id.call_time_active_textView);
        finishedImage = findViewById(R.id.call_time_finished_image);
        requiresActivationImage = findViewById(R.id.call_time_requires_activation_image);
        resetData();
    }

    public void callTimeStatusChanged(PlayerCallTimeData callTimeData) {
        removeCallbacks(tick);
        if (!callTimeData.isCanLeaveTable() && !callTimeData.isActivated()) {
            showOnly(requiresActivationImage);
        } else if (!callTimeData.isCanLeaveTable()) {
            endTimeMillis = callTimeData.getMsActivatedTime() + callTimeData.getMsTimeDuration();
            updateCountdown();
        } else if (callTimeData.isExpired()) {
            showOnly(finishedImage);
        } else {
            resetData();
        }
    }

    public void resetData() {
        removeCallbacks(tick);
        endTimeMillis = 0;
        showOnly(null);
        setVisibility(GONE);
    }

    /**
     * Runs once a second while the call time is running; at zero the badge turns to finished.
     */
    private void updateCountdown() {
        long remaining = endTimeMillis - System.currentTimeMillis();
        if (remaining > 0) {
            showOnly(activeImage);
            activeTextView.setText(formatRemaining(remaining));
            postDelayed(tick, TICK_MILLIS);
        } else {
            showOnly(finishedImage);
        }
    }

    private void showOnly(View shown) {
        activeImage.setVisibility(shown == activeImage ? VISIBLE : GONE);
        activeTextView.setVisibility(shown == activeImage ? VISIBLE : GONE);
        finishedImage.setVisibility(shown == finishedImage ? VISIBLE : GONE);
        requiresActivationImage.setVisibility(shown == requiresActivationImage ? VISIBLE : GONE);
        setVisibility(shown != null ? VISIBLE : GONE);
    }

    /**
     * Under a minute the seconds are shown ("05"); from a minute on, the started minutes ("2" for
     * 90 s).
     */
    static String formatRemaining(long remainingMillis) {
        long totalSeconds = remainingMillis / 1000;
        long minutes = totalSeconds / 60;
        if (minutes == 0) {
            return String.format(Locale.getDefault(), "%02d", totalSeconds % 60);
        }
        return String.valueOf(minutes + 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
