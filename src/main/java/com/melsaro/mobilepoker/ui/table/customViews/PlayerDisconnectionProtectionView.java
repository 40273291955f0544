package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.Locale;

/**
 * Shown over a disconnected player's seat while the server protects them: the time left (mm:ss)
 * above the protection label, counting down once a second. It hides itself when the time is up.
 */
public class PlayerDisconnectionProtectionView extends PokerTextView {
    private static final long TICK_MILLIS = 1_000;

    private long untilMillis;
    private final Runnable tick = this::updateCountdown;

    public PlayerDisconnectionProtectionView(Context context) {
        super(context);
    }

    public PlayerDisconnectionProtectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerDisconnectionProtectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * untilMillis is the wall-clock time the protection ends.
     */
    public void show(long untilMillis) {
        removeCallbacks(tick);
        this.untilMillis = untilMillis;
        updateCountdown();
    }

    public void resetData() {
        removeCallbacks(tick);
        untilMillis = 0;
        setText("");
    }

    private void updateCountdown() {
        long remaining = untilMillis - System.currentTimeMillis();
        if (remaining <= 0) {
            resetData();
            setVisibility(GONE);
            return;
        }
        setText(formatMinutesSeconds(remaining) + "\n" + getContext().getString(R.string.disconnection_protection_new_row));
        postDelayed(tick, TICK_MILLIS);
    }

    /**
     * Hours are dropped: 3 725 000 ms shows as "02:05".
     */
    static String formatMinutesSeconds(long millis) {
        long totalSeconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", (totalSeconds / 60) % 60, totalSeconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
