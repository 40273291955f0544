/*
 * Keeps an idle timer on an Android Handler and tells callbacks when the user has been inactive
 * too long or has asked to log out. Skin settings restart the timer while logout after inactivity
 * is enabled, and user interaction or a local "active" request pushes the deadline back. When the
 * timer fires, a logged-in user with a live connection gets onUserInactivityTimeout, while a dead
 * connection only rearms the timer. Killing the application removes the pending task.
 */
package com.melsaro.mobilepoker.core.controlers;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInactivityData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.util.PokerLog;

public class LogoutController extends DefaultController<LogoutCallback> {

    private final String TAG = getClass().getSimpleName();

    private final PokerData pokerData;
    private final PokerConnection pokerConnection;
    /**
     * One Runnable instance is posted and removed, so removeCallbacks finds the pending post only
     * because this same reference is used both times.
     */
    private final Runnable logoutCallback = this::pingUserForInactivity;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates it, so the
     * timer runs on that thread.
     */
    private final Handler disconnectHandler = new Handler();

    public LogoutController(PokerData pokerData, PokerConnection pokerConnection) {
        this.pokerData = pokerData;
        this.pokerConnection = pokerConnection;
    }

    @Override
    protected void handleSkinSettings(SkinSettingsData data) {
        // Stopping first means a settings update that turns the feature off cancels a pending
        // timer, and one that keeps it on restarts from the full duration instead of adding a
        // second post.
        stopLogoutTimer();
        if (shouldLogout()) {
            startLogoutTimer(getLogoutTime());
        }
    }

    @Override
    protected void handleKillApplication() {
        if (disconnectHandler != null) {
            disconnectHandler.removeCallbacks(logoutCallback);
        }
    }

    private void startLogoutTimer(long duration) {
        disconnectHandler.postDelayed(logoutCallback, duration);
    }

    private void stopLogoutTimer() {
        disconnectHandler.removeCallbacks(logoutCallback);
    }

    private void resetLogoutTimer(long duration) {
        // Every post in this class comes after a removal, so at most one logout task is pending at
        // a time.
        stopLogoutTimer();
        startLogoutTimer(duration);
    }

    private void pingUserForInactivity() {
        // A logged-out user gets no callback and no new timer, so the timer stays off until the
        // next interaction or settings update.
        if (pokerConnection.isUserLoggedIn()) {
            if (pokerConnection.isConnectionAlive()) {
                String message = "User not active for more than " + pokerData.getSettings().getLogoutInactivityTime() + " minutes.";
                PokerLog.i(TAG, message);
                dispatchData(LogoutCallback::onUserInactivityTimeout);
            } else {
                // A dead connection does not count as idleness, so the wait starts again with the
                // full duration.
                resetLogoutTimer(getLogoutTime());
            }
        }
    }

    @Override
    protected void handleUserInteraction() {
        // With the feature off, interaction never starts a timer.
        if (shouldLogout()) {
            resetLogoutTimer(getLogoutTime());
        }
    }

    private boolean shouldLogout() {
        return pokerData.getSettings().isEnableLogoutAfterInactivity();
    }

    // Configured minutes in milliseconds, minus a 30 second margin
    private long getLogoutTime() {
        // For example, 15 configured minutes gives 15 * 60000 - 30000 = 870000 ms, which is 14.5
        // minutes.
        return pokerData.getSettings().getLogoutInactivityTime() * 60000L - 30000L;
    }

    @Override
    protected void handleLocalUserInactivityRequest(LocalUserInactivityData data) {
        // An "active" request follows the interaction path and so only resets the timer when the
        // feature is on, while an inactive request dispatches onLogout whatever the setting.
        if (data.isUserActive()) {
            handleUserInteraction();
        } else {
            dispatchData(LogoutCallback::onLogout);
        }
    }
}
