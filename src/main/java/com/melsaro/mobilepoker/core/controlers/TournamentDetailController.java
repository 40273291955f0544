/*
 * Sends tournamentInfo to TournamentDetailsCallback whenever tournament information, a summary
 * update or a live lobby change arrives. Each handler looks the tournament up again in PokerData
 * by id and drops the event when no summaries exist. It then adds the member's id, the tournament
 * currency, the break length setting and the number shortening setting.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;

public class TournamentDetailController extends DefaultController<TournamentDetailsCallback> {

    private final PokerData pokerData;

    public TournamentDetailController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(tournamentInformationData.getIdTournament());
        if(tournamentSummaries == null) {
            return;
        }

        // Read from the member profile at each event.
        int myPlayerId = pokerData.getMemberProfile().getId();

        dispatchData(callback -> callback.tournamentInfo(tournamentSummaries, myPlayerId, pokerData.getCurrencyForId(tournamentSummaries.getCurrency()), pokerData.getSettings().getTournamentBreakMinutes(), pokerData.getSettings().shouldShortenNumbers()));
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {
        // The update's own object is used only for its id; the summaries sent are the ones
        // PokerData returns.
        TournamentSummaries tournamentSummariesForUi = pokerData.getAnyTournamentSummaries(tournamentSummaries.getId());
        if(tournamentSummariesForUi == null) {
            return;
        }

        int myPlayerId = pokerData.getMemberProfile().getId();

        dispatchData(callback -> callback.tournamentInfo(tournamentSummariesForUi, myPlayerId, pokerData.getCurrencyForId(tournamentSummariesForUi.getCurrency()), pokerData.getSettings().getTournamentBreakMinutes(), pokerData.getSettings().shouldShortenNumbers()));
    }

    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData liveLobbyTournamentData) {
        // Any live lobby change triggers a refresh here, without the change checks that
        // TournamentController applies.
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(liveLobbyTournamentData.getIdTournament());
        if(tournamentSummaries == null) {
            return;
        }

        int myPlayerId = pokerData.getMemberProfile().getId();

        dispatchData(callback -> callback.tournamentInfo(tournamentSummaries, myPlayerId, pokerData.getCurrencyForId(tournamentSummaries.getCurrency()), pokerData.getSettings().getTournamentBreakMinutes(), pokerData.getSettings().shouldShortenNumbers()));
    }
}
