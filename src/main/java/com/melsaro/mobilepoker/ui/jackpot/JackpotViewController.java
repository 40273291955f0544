/*
 * Shows a timed jackpot celebration on a table. onJackpotWon checks that the win belongs to this
 * table and is still inside its display window, then starts the title and prize frame animations,
 * spins the rays view and schedules a popup listing the winners. A CountDownTimer covering the
 * remaining display time calls resetState when it finishes, which undoes all of that. initView
 * must run before onJackpotWon, because it creates the views, the popup and the handler.
 */
package com.melsaro.mobilepoker.ui.jackpot;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.JackpotWonData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerLog;

public class JackpotViewController extends StockViewController<Void> {
    private static final String TAG = JackpotViewController.class.getSimpleName();
    protected PopupWindow popupWindow;
    /**
     * Delay in milliseconds before the winners popup opens when isJackpotHitBeat is true.
     */
    public final static int WINNER_DELAY = 2500;
    /**
     * Tick interval of one second, also used as the divisor that turns the remaining milliseconds
     * into whole seconds for the tick log.
     */
    private final long COUNT_INTERVAL_SECOND = 1000;
    private ViewGroup jackpotGroup;
    private ImageView jackpotPrizeImageView;
    private ImageView jackpotSpinRaysImageView;
    private ImageView jackpotTitleImageView;
    private CountDownTimer timer;
    private Handler handler;
    /**
     * One adapter per controller, reattached to the popup's list each time the popup opens; the
     * binder casts every holder to WinnerViewHolder, so the factory must create that type.
     */
    private final RecyclerAdapter<JackpotWinnerUIData> recyclerAdapter = new RecyclerAdapter<>(
            new JackpotWinnerViewHolderFactory(),
            new RecyclerViewBinder<>((holder, data, position) -> {
                bindItem((JackpotWinnerViewHolderFactory.WinnerViewHolder) holder, data);
            }));

    @Override
    protected void initView() {
        jackpotGroup = rootView.findViewById(R.id.jackpotGroup);
        jackpotPrizeImageView = rootView.findViewById(R.id.jackpotPrizeImageView);
        jackpotTitleImageView = rootView.findViewById(R.id.jackpotTitleImageView);
        jackpotSpinRaysImageView = rootView.findViewById(R.id.jackpotSpinRaysImageView);
        popupWindow = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.jackpot_winners_popup_layout, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The popup takes no focus, so the window underneath keeps key input while the winners are
        // shown.
        popupWindow.setFocusable(false);
        // The no-argument Handler binds to the looper of the calling thread, so delayed popup
        // openings run on the thread that called initView.
        handler = new Handler();
    }

    /**
     * Nulling the field makes repeated calls harmless; both resetState and startTimer rely on
     * this.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer(long durationMillis) {
        PokerLog.d(TAG, "startTimer");
        // Dropping the previous countdown means a second win restarts the window instead of
        // leaving two timers that would each call resetState.
        cancelTimer();
        timer = new CountDownTimer(durationMillis, COUNT_INTERVAL_SECOND) {

            public void onTick(long msRemains) {
                // Logs whole seconds left, for example 4300 ms remaining logs "4".
                PokerLog.d(TAG, String.valueOf(msRemains / COUNT_INTERVAL_SECOND));
            }

            public void onFinish() {
                PokerLog.d(TAG, "onTimerFinish");
                resetState();
            }

        }.start();
    }

    private void openPopupWindow(JackpotWonData jackpotWonData, CurrencyData currencyData) {
        PokerLog.d(TAG, "openPopupWindow");
        // Showing needs the anchor's window; when the title view is detached the popup is skipped,
        // but the list below is still filled.
        if (jackpotTitleImageView.isAttachedToWindow()) {
            popupWindow.showAtLocation(jackpotTitleImageView, Gravity.CENTER, 0, 0);
        }
        RecyclerView recyclerView = popupWindow.getContentView().findViewById(R.id.winnersRecyclerView);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerAdapter.updateList(() -> {
            return JackpotWinnerUIData.create(jackpotWonData.getJackpotWinners(), currencyData);
        });
    }

    private void bindItem(final JackpotWinnerViewHolderFactory.WinnerViewHolder holder,
                          final JackpotWinnerUIData data) {
        holder.playerNameTextView.setText(data.getName());
        holder.prizeWonTextView.setText(data.getPrize());
    }

    public void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId, boolean isJackpotHitBeat) {
        PokerLog.d(TAG, "onJackpotWon");
        // Missing data or a win for another table clears any running celebration instead of
        // showing one.
        if (jackpotWonData == null || currencyData == null || jackpotWonData.getTableId() != tableId) {
            resetState();
            return;
        }
        // Display time arrives in seconds and is widened to long milliseconds. Example: received
        // at 100000 ms with 10 s of display gives an end of 110000; at 104000 the timer gets 6000
        // ms, and at 110000 or later the state is reset instead.
        long displayDurationMillis = jackpotWonData.getDisplayAnimationTime() * 1000L;
        long startMillis = jackpotWonData.getJackpotReceivedTimeInMillis();
        long endMillis = startMillis + displayDurationMillis;
        if (endMillis > System.currentTimeMillis()) {
            startTimer(endMillis - System.currentTimeMillis());
            animateTitlePrize();
            animateRaysSpinning(jackpotGroup.getContext());
            // Without the hit-beat flag the winners appear at once (0 ms); with it they wait
            // WINNER_DELAY, 2500 ms.
            if (!isJackpotHitBeat) {
                scheduleShowingWinners(jackpotWonData, currencyData, 0);
                return;
            }
            scheduleShowingWinners(jackpotWonData, currencyData, WINNER_DELAY);
        } else {
            resetState();
        }
    }

    private void animateTitlePrize() {
        AndroidUtil.showView(jackpotGroup);
        Context context = jackpotGroup.getContext();
        // The cast expects animation-list drawables; the null check skips a drawable that did not
        // load.
        AnimationDrawable titleAnimation = (AnimationDrawable) ResourcesCompat
                .getDrawable(context.getResources(), R.drawable.jackpot_title_animation, context.getTheme());
        if (titleAnimation != null) {
            jackpotTitleImageView.setImageDrawable(titleAnimation);
            titleAnimation.start();
        }
        AnimationDrawable prizeAnimation = (AnimationDrawable) ResourcesCompat
                .getDrawable(context.getResources(), R.drawable.jackpot_cash_animation, context.getTheme());
        if (prizeAnimation != null) {
            jackpotPrizeImageView.setImageDrawable(prizeAnimation);
            prizeAnimation.start();
        }
    }

    private void scheduleShowingWinners(JackpotWonData jackpotWonData, CurrencyData currencyData, int delay) {
        // Every delayed opening goes through this handler, so resetState can drop all pending ones
        // with a single removeCallbacksAndMessages(null).
        handler.postDelayed(() -> openPopupWindow(jackpotWonData, currencyData), delay);
    }

    private void animateRaysSpinning(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.infinite_rotation);
        // A linear interpolator keeps the rotation speed constant, and fillAfter keeps the last
        // transform applied.
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        jackpotSpinRaysImageView.startAnimation(animation);
    }

    public void resetState() {
        // A null rays view means initView has not run, so the group, popup and handler are also
        // unset; returning early avoids touching them.
        if (jackpotSpinRaysImageView == null) {
            return;
        }
        PokerLog.d(TAG, "resetState");
        AndroidUtil.hideView(jackpotGroup);
        jackpotSpinRaysImageView.clearAnimation();
        popupWindow.dismiss();
        handler.removeCallbacksAndMessages(null);
        cancelTimer();
    }
}
