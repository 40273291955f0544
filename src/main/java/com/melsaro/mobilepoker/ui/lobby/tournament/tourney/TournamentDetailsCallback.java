package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.controlers.Callback;

/**
 * Callback that receives one tournament's summary together with the table creator filter, default
 * currency and ticket count.
 */
public interface TournamentDetailsCallback extends Callback {

    void tournamentInfo(TournamentSummaries tournamentData, int tableCreatorFilter, CurrencyData defaultCurrency, int tickets, boolean isRemainingPlayersMoreThanQuarterSeats);

}
