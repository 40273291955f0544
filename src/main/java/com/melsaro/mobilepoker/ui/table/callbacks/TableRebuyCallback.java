/*
 * Declares three abstract prompts: add-on, re-buy and re-entry. Add-on and re-buy take TableData,
 * while re-entry takes tournament summaries, a table id and a currency instead.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface TableRebuyCallback  extends Callback {
    void askPlayerAddOn(TableData tableData);

    /**
     * The balance data and a long dollar balance arrive together.
     */
    void askPlayerReBuy(TableData tableData, PlayerBalanceData playerBalanceData, long dollarBalance);

    void askPlayerReEntry(TournamentSummaries summaries, int tableId, CurrencyData currency);
}
