/*
 * Pushes the list of tournaments the player is registered in to the callbacks whenever tournament
 * information, live lobby tournament data, a filter change or table summaries arrive. Each
 * override ignores its argument and calls the one private dispatch, so the list always comes from
 * PokerData rather than from the incoming message.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

public class TournamentRegistrationController extends DefaultController<TournamentRegistrationCallback> {
    private final PokerData pokerData;


    public TournamentRegistrationController(PokerData pokerData) {
        this.pokerData = pokerData;
    }


    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        dispatch();
    }

    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) {
        dispatch();
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
        dispatch();
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> list) {
        dispatch();
    }

    /**
     * The summaries are read inside the lambda, so each callback gets whatever PokerData holds at
     * the moment that callback is invoked.
     */
    private void dispatch() {
        dispatchData(callback -> callback.onTournamentRegisterUnregister(pokerData.getMyRegisteredTournamentSummaries()));
    }
}
