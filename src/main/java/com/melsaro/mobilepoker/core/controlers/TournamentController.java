/*
 * Refreshes the tournament, sit-and-go and spin-and-go lobby lists whenever tournaments, filters,
 * currency or table summaries change, calling updateTables once per type with data from PokerData.
 * Live lobby changes are throttled: a change more than a second after the last immediate refresh
 * dispatches at once, and anything sooner replaces a single pending post on a Handler. The Handler
 * binds to the Looper of the thread that builds the controller, so building it on a thread without
 * a Looper fails in requireNonNull.
 */
package com.melsaro.mobilepoker.core.controlers;

import android.os.Handler;
import android.os.Looper;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.lobby.tournament.TournamentCallback;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;
import java.util.Objects;

public class TournamentController extends DefaultController<TournamentCallback> {
    private static final long LIVE_LOBBY_TIMEOUT = 1000;
    private final Handler myHandler = new Handler(Objects.requireNonNull(Looper.myLooper()));
    /**
     * One shared Runnable instance, so that removeCallbacks can cancel the pending post.
     */
    private final Runnable updateRunnable = this::dispatch;
    /**
     * Starting at 0 lets the first live lobby change refresh at once.
     */
    private long lastUpdate = 0;

    private final PokerData pokerData;

    public TournamentController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData localChangeCurrencyData) {
        dispatch();
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {
        dispatch();
    }

    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData liveLobbyTournamentData) {

        // Changes that touch none of new tournament, player count, status or prize pool are
        // ignored.
        if(!liveLobbyTournamentData.isNewTournament() && !liveLobbyTournamentData.numberOfPlayersChanged()
                && !liveLobbyTournamentData.statusHasChanged() && !liveLobbyTournamentData.isTotalPrizePoolChanged()) {
            return;
        }

        myHandler.removeCallbacks(updateRunnable);

        // Example: with lastUpdate at 10000 ms, a change at 10500 is not past 11000 and is posted;
        // a change at 11200 dispatches now and sets lastUpdate to 11200. The posted refresh leaves
        // lastUpdate as it is.
        if(System.currentTimeMillis() > lastUpdate + LIVE_LOBBY_TIMEOUT) {
            dispatch();
            lastUpdate = System.currentTimeMillis();
        } else {
            scheduleLiveLobbyUpdate(updateRunnable);
        }
    }


    private void scheduleLiveLobbyUpdate(Runnable runnable) {
        // post adds no delay; the refresh runs when the handler's queue reaches it.
        myHandler.post(runnable);
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> tourneySummariesData) {
        dispatch();
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData playerLeaveData) {
        dispatch();
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData filterUpdateData) {
        dispatch();
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        dispatch();
    }

    private void dispatch() {
        dispatchData(callback -> {
            dispatch(callback, TableType.TOURNAMENT);
            dispatch(callback, TableType.SIT_N_GO);
            dispatch(callback, TableType.SPIN_N_GO);
        }, false);
    }

    private void dispatch(TournamentCallback callback, TableType tableType) {
        // The filter flag comes from the ALL filters for every table type.
        callback.updateTables(pokerData.getTableSummariesDataList(tableType), tableType, pokerData.getDefaultCurrency(), pokerData.getTickets(), pokerData.getFilters(TableType.ALL).isAnyFilterActive());
    }
}
