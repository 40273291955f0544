package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.controlers.Callback;

/**
 * Callback that receives one tournament's summary together with the member's player id, the
 * tournament's currency, the break length in minutes and the number-shortening setting.
 */
public interface TournamentDetailsCallback extends Callback {

    void tournamentInfo(TournamentSummaries tournamentSummaries, int myPlayerId, CurrencyData currencyData, int tournamentBreakMinutes, boolean shouldShortenNumbers);

}
