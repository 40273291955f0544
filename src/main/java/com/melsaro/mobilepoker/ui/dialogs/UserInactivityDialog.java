/*
 * Shows a 30-second prompt that cannot be cancelled and asks the user to stay logged in or log
 * out. The answer goes out as a LocalUserInactivityRequest, with true meaning stay and false
 * meaning leave. The deadline is kept as an absolute wall-clock time, saved in onSaveInstanceState
 * and read back in onDialogViewCreated, so a recreated dialog keeps counting toward the same
 * moment. When the deadline passes, the timer sends false and closes the dialog, and onDestroyView
 * stops the timer.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInactivityRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

public class UserInactivityDialog extends StockDialogFragment {

    private static final String KEY_TIMER_COUNTDOWN_TIME_MILLIS = "KEY_TIMER_COUNTDOWN_TIME_MILLIS";
    private static final int TIMER_COUNTDOWN_TIME_MILLIS = 30 * 1000;
    private static final int COUNTDOWN_INTERVAL = 1000;

    private CountDownTimer countDownTimer;
    /**
     * Absolute System.currentTimeMillis value at which the prompt times out, not a remaining
     * duration; the saved key stores this same value.
     */
    private long expirationTimeMillis;

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Back presses and outside touches cannot close the prompt, so one of the two buttons or
        // the timeout always decides the outcome.
        setCancelable(false);
        if (savedInstanceState != null) {
            // Restoring the saved deadline keeps the countdown going: a dialog created at T and
            // recreated at T+12s gets an 18s timer, not a fresh 30s.
            expirationTimeMillis = savedInstanceState.getLong(KEY_TIMER_COUNTDOWN_TIME_MILLIS);
        } else {
            expirationTimeMillis = System.currentTimeMillis() + TIMER_COUNTDOWN_TIME_MILLIS;
        }
        final PokerButton stay = view.findViewById(R.id.stay_logged_in);
        final PokerButton leave = view.findViewById(R.id.logout_now);
        stay.setOnClickListener(v -> {
            sendLocalMessage(LocalUserInactivityRequest.create(true));
            dismiss();
        });
        leave.setOnClickListener(v -> {
            sendLocalMessage(LocalUserInactivityRequest.create(false));
            dismiss();
        });

        // The deadline may already have passed while the dialog was being recreated; that case is
        // treated as a timeout at once and reports leave.
        if (expirationTimeMillis <= System.currentTimeMillis()) {
            cancelTimer();
            sendLocalMessage(LocalUserInactivityRequest.create(false));
            dismiss();
        } else {
            long countDownTimeMillis = expirationTimeMillis - System.currentTimeMillis();
            countDownTimer = new CountDownTimer(countDownTimeMillis, COUNTDOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    sendLocalMessage(LocalUserInactivityRequest.create(false));
                    // The timer can finish after the fragment is detached, so dismiss is called
                    // only while it is still added; the leave message is sent either way.
                    if (isAdded()) {
                        dismiss();
                    }
                    cancel();
                }
            }.start();
        }

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_user_inactivity_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.dialog_user_inactivity_title_text;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(KEY_TIMER_COUNTDOWN_TIME_MILLIS, expirationTimeMillis);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling once the view is gone keeps onFinish from firing later against a dialog that
        // no longer has a view.
        cancelTimer();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
