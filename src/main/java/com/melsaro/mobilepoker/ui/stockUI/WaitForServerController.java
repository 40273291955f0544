/*
 * Wraps a WaitForServerTimer and a modal server-error dialog. An init overload must run before
 * start or stop, since both use the timer it creates. showError builds a dialog that cannot be
 * cancelled and whose OK button can send a local kill-app request through uiMessageSender, which
 * is set only when the controller went through a Factory init. stop halts the timer and dismisses
 * the last dialog created.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.core.maincontrolers.WaitForServerTimer;

public class WaitForServerController extends StockViewController<Void> {

    private WaitForServerTimer waitForServerTimer;
    private AlertDialog serverErrorDialog;

    public WaitForServerController() {
    }

    public void init() {
        waitForServerTimer = new WaitForServerTimer();
    }

    public void init(int timeout) {
        waitForServerTimer = new WaitForServerTimer(timeout);
    }

    public void showError(StockActivity stockActivity) {
        showError(stockActivity, true);
    }

    public void showError(StockActivity stockActivity, boolean isKillAppWantedOnServerError) {
        try {
            // No dialog is shown for a finishing activity; any exception while building or showing
            // it is reported to Crashlytics and swallowed.
            if (!stockActivity.isFinishing()) {
                createServerErrorDialog(stockActivity, isKillAppWantedOnServerError).show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void start(WaitForServerTimer.ServerErrorCallback waitForServerCallback) {
        waitForServerTimer.start(waitForServerCallback);
    }

    public void stop() {
        waitForServerTimer.stop();

        if (serverErrorDialog != null) {
            serverErrorDialog.dismiss();
        }
    }

    private AlertDialog createServerErrorDialog(final Context context, final boolean isKillAppWantedOnServerError) {
        // Each call replaces the stored dialog, so stop dismisses only the most recently created
        // one.
        serverErrorDialog =
                new AlertDialog.Builder(context)
                        .setMessage(context.getResources().getString(R.string.server_error_dialog_message))
                        .setTitle(context.getResources().getString(R.string.server_error_title))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // The dialog is dismissed before the optional kill request is sent.
                            dialog.dismiss();

                            if (isKillAppWantedOnServerError) {
                                uiMessageSender.sendLocalMessage(LocalKillAppRequest.create());
                            }
                        })
                        .setCancelable(false)
                        .create();

        return serverErrorDialog;
    }

    @Override
    protected void initView() { }
}
