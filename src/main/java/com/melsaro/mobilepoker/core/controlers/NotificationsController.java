/*
 * Keeps local tournament notifications in line with the player's registration whenever tournament
 * information arrives. The tournament is looked up in PokerData by id; if registered, a
 * notification is scheduled for its start date, and otherwise any scheduled one is cancelled. No
 * callbacks are dispatched, which is why the controller takes the base Callback type.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.util.DateUtil;

public class NotificationsController extends DefaultController<Callback> {

    private final PokerData pokerData;

    public NotificationsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData data) {
        // A tournament not found in PokerData yields null, and then neither branch runs.
        TournamentSummaries tournamentSummary = pokerData.getAnyTournamentSummaries(data.getIdTournament());
        NotificationController notificationController = NotificationController.getInstance();
        if (tournamentSummary != null && tournamentSummary.getImRegistered()) {
            // The start date string is parsed through DateUtil, and the tile-lobby flag from
            // settings goes with each call.
            notificationController.scheduleTournamentNotification(
                    tournamentSummary.getId(),
                    tournamentSummary.getName(),
                    DateUtil.parseDate(tournamentSummary.getDateStarting()),
                    pokerData.getSettings().isTileLobbyEnabled()
            );
        } else if (tournamentSummary != null) {
            // A known tournament the player is not registered for has its scheduled notification
            // cancelled.
            notificationController.cancelScheduledTournamentNotification(
                    tournamentSummary.getId(),
                    tournamentSummary.getName(),
                    pokerData.getSettings().isTileLobbyEnabled()
            );
        }
    }

}
