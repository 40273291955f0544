package com.melsaro.mobilepoker.ui.launcher;

import android.os.CountDownTimer;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.Calendar;
import java.util.Random;

public class CantobyteLauncherViewController extends StockViewController<Void> implements ILauncherViewController {

    /**
     * Total length of the simulated progress. The percentage is computed against this value.
     */
    private static final long LOADING_MILLIS = 5000L;

    private CountDownTimer countDownTimer;

    private PokerTextView loadingTextView;

    @Override
    protected void initView() {
        PokerTextView versionTextView = rootView.findViewById(R.id.cantobyte_launcher_version);
        versionTextView.setText(resources.getString(R.string.version, "2.5.2.378"));

        PokerTextView copyrightTextView = rootView.findViewById(R.id.cantobyte_launcher_copyright);
        copyrightTextView.setText(resources.getString(R.string.cantobyte_copyright,
                Calendar.getInstance().get(Calendar.YEAR), "Cantobyte"));

        versionTextView
                .setText(resources.getString(R.string.version, "2.5.2.378"));

        loadingTextView = rootView.findViewById(R.id.cantobyte_launcher_loading_percent);
        loadingTextView.setText(resources.getString(R.string.loading, 0));

        // The tick interval is random, from 257 to 412 ms, so the steps of the percentage differ
        // on each launch.
        Random random = new Random();
        // Create fake progress bar
        countDownTimer = new CountDownTimer(LOADING_MILLIS, random.nextInt(156) + 257) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed share of the five seconds. With 2500 ms left, (5000 - 2500) * 100 / 5000
                // gives 50, which is shown as 49 after the subtraction below.
                float percent = (LOADING_MILLIS - millisUntilFinished) * 100.0F / (float) LOADING_MILLIS;
                // Subtracting one keeps the shown value at 99 or below even when the timer has
                // nearly run out, so only finishLoading displays 100.
                if (percent > 0) {
                    percent -= 1;
                }
                loadingTextView.setText(resources.getString(R.string.loading, Math.round(percent)));
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * Assumes initView has already created and started the timer. cancel stops any remaining
     * ticks, so a late tick cannot overwrite the 100.
     */
    @Override
    public void finishLoading() {
        countDownTimer.cancel();
        loadingTextView.setText(resources.getString(R.string.loading, 100));
    }
}
