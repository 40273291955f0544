/*
 * Implementers receive a fresh list of tournament summaries together with the selected table type,
 * currency data for formatting, the player's tickets, and whether any lobby filter is active.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

/**
 * Gives information about:
 * <p>
 * The server tables
 */
public interface TournamentCallback extends Callback {

    void updateTables(List<TournamentSummaries> tables, TableType currentTableType, CurrencyData currencyData, List<Ticket> tickets, boolean isAnyFilterActive);
}
