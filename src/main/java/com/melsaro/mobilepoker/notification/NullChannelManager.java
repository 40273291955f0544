/*
 * Takes ChannelManager's place when ChannelManager.getInstance finds the device below Oreo, where
 * notification channels do not exist. Each override either returns null or does nothing, so init
 * and language-change calls have no effect and callers receive null channel ids.
 */
package com.melsaro.mobilepoker.notification;

import android.app.NotificationManager;
import android.content.Context;

public class NullChannelManager extends ChannelManager {
    @Override
    protected NotificationManager getNotificationManager(Context appContext) {
        return null;
    }

    @Override
    protected String getChannelIdForPlayerTurnNotification() {
        return null;
    }

    @Override
    protected String getChannelIdForForegroundNotification() {
        return null;
    }

    @Override
    protected String getChannelIdForTournamentStartingNotification() {
        return null;
    }

    @Override
    protected void applicationInit(Context context) {

    }

    @Override
    protected void languageChanged(Context context) {
    }

    /**
     * Left empty so the inherited logic, which would ask getNotificationManager for a manager that
     * is null here, never runs.
     */
    @Override
    protected void createChannel(Context ctx,
                                 String channelId,
                                 String channelName,
                                 String description,
                                 int importance) {

    }
}
