package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;

import java.util.List;

public interface PlayerSessionsPokerData {

    int DEFAULT_LAST_HANDS_AMOUNT = 10;

    int DEFAULT_OFFSET = 0;

    int DEFAULT_HANDS_LIMIT = 50;

    /**
     * The total is stored for each session on its own, independent of how many items the list
     * holds.
     */
    void addHandSessions(List<HandSession> newHandSessions, int totalAmountOfHandSessions);

    /**
     * Replaces the earlier table sessions instead of merging with them.
     */
    void setTableSessions(List<TableSession> tableSessions);

    List<TableSession> getTableSessions();

    /**
     * @param sessionId the session id for which hand session needs to be returned.
     * @return list of hand sessions.
     */
    List<HandSession> getHandSessions(int sessionId);

    /**
     * @param sessionId the session id for which amount of hand sessions needs to be returned.
     * @return amount of total parsed hand sessions for session.
     */
    int getTotalAmountOfHandSessions(int sessionId);

    void setCurrencies(List<CurrencyData> currenciesData);

}
