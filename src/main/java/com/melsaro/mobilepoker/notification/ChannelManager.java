package com.melsaro.mobilepoker.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

/**
 * <p>
 * Manages the notification channels used on Android Oreo and above.
 * </p>
 * <p>
 * Use ChannelManager.getInstance() to get a ChannelManager instance.
 * </p>
 * <p>
 * Call ChannelManager.applicationInit() to initialize the notification channels.
 * </p>
 * <p>
 * Call ChannelManager.languageChanged() when the application language changes so that the
 * name and description of every channel reflect the change.
 * </p>
 */

class ChannelManager {

    private static ChannelManager channelManager;

    /**
     * The implementation is chosen once, on the first call, from the API level. Below Oreo it is a
     * NullChannelManager, whose channel ids are null and whose init and update do nothing. Later
     * calls return the same object.
     */
    public static ChannelManager getInstance() {
        if (channelManager == null) {
            if (AndroidUtil.isAtLeastO()) {
                channelManager = new ChannelManager();
            } else {
                channelManager = new NullChannelManager();
            }
        }
        return channelManager;
    }

    protected NotificationManager getNotificationManager(Context appContext) {
        return appContext.getSystemService(NotificationManager.class);
    }

    /**
     * Scans every channel registered with the NotificationManager and returns null when none has
     * this id.
     */
    private NotificationChannel getChannelForId(Context appContext, String channelId) {
        List<NotificationChannel> channels = getNotificationManager(appContext).getNotificationChannels();
        for (NotificationChannel notificationChannel : channels) {
            if (notificationChannel.getId().equals(channelId)) {
                return notificationChannel;
            }
        }
        return null;
    }

    protected String getChannelIdForPlayerTurnNotification() {
        return ChannelUtils.getChannelIdForPlayerTurnChange();
    }

    protected String getChannelIdForForegroundNotification() {
        return ChannelUtils.getChannelIdForForeground();
    }

    protected String getChannelIdForTournamentStartingNotification() {
        return ChannelUtils.getChannelIdForTournamentStarting();
    }

    /**
     * Creates a NotificationChannel, or, if a channel with the passed in id already exists,
     * updates it with the passed in name, description and importance.
     *
     * @param ctx         the Context used to get the NotificationManager
     * @param channelId   the id to assign or get-and-update
     * @param channelName the human readable name of the channel
     * @param description the human readable description of the channels function
     * @param importance  the importance of the channel
     */
    protected void createChannel(Context ctx, String channelId, String channelName,
                                 String description, int importance) {
        // Looks up the channel first so a channel that is already registered keeps its id and only
        // has its texts and importance refreshed. Registering the same id again updates the
        // existing channel rather than adding a second one.
        NotificationChannel channel = getChannelForId(ctx, channelId);
        if (channel != null) {
            channel.setDescription(description);
            channel.setName(channelName);
            channel.setImportance(importance);
        } else {
            channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(description);
        }
        getNotificationManager(ctx).createNotificationChannel(channel);
    }

    protected void applicationInit(Context context) {
        createOrUpdateAllChannels(context);
    }

    /**
     * Channel texts are read from resources on every call, so running the same create-or-update
     * pass again picks up the new language.
     */
    protected void languageChanged(Context context) {
        createOrUpdateAllChannels(context);
    }

    private void createOrUpdateAllChannels(Context context) {
        // Names and descriptions are resolved through the application context. The context that
        // was passed in goes only to the NotificationManager lookup.
        Context applicationContext = context.getApplicationContext();
        createChannel(context,
                ChannelUtils.getChannelIdForPlayerTurnChange(),
                ChannelUtils.getChannelNameForPlayerTurnChange(applicationContext),
                ChannelUtils.getChannelDescriptionForPlayerTurnChange(applicationContext),
                NotificationManager.IMPORTANCE_HIGH);
        createChannel(context,
                ChannelUtils.getChannelIdForTournamentStarting(),
                ChannelUtils.getChannelNameForTournamentStarting(applicationContext),
                ChannelUtils.getChannelDescriptionForTournamentStarting(applicationContext),
                NotificationManager.IMPORTANCE_HIGH);
        // The foreground channel is low importance, while the turn and tournament channels are
        // high.
        createChannel(context,
                ChannelUtils.getChannelIdForForeground(),
                ChannelUtils.getChannelNameForForeground(applicationContext),
                ChannelUtils.getChannelDescriptionForForeground(applicationContext),
                NotificationManager.IMPORTANCE_LOW);
    }
}
