/*
 * Caches the player's table sessions, their hand sessions, and the currency list used to attach
 * currency details to both. Sessions are enriched from the currency list when they arrive, so
 * setCurrencies has to run first or hands are dropped. Hand sessions from every table session
 * share one set and are filtered by session id on read, while per-session totals are kept in a
 * separate map. The lists are CopyOnWriteArrayList, so iteration sees a snapshot while another
 * call replaces the contents.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerSessionsPokerDataImpl implements PlayerSessionsPokerData {

    private final PokerDataSet<HandSession> handSessions = new HandSessionsPokerDataSet();

    /**
     * Maps each session id to the total hand count passed to addHandSessions for that session.
     */
    private final HashMap<Integer, Integer> totalRowsForSession = new HashMap<>();

    private final CopyOnWriteArrayList<TableSession> tableSessions = new CopyOnWriteArrayList<>();

    private final List<CurrencyData> currenciesInfoDataList = new CopyOnWriteArrayList<>();

    public PlayerSessionsPokerDataImpl() {
    }

    @Override
    public void addHandSessions(List<HandSession> newHandSessions, int totalAmountOfHandSessions) {
        if (!newHandSessions.isEmpty()) {

            // The session type defaults to ring when no stored table session matches. The first
            // hand's session id stands for the whole batch, so a batch is taken to belong to one
            // session.
            int sessionType = TableSessionType.RING.getId();
            for (TableSession t : tableSessions) {
                if (t.getId() == newHandSessions.get(0).getSessionId()) {
                    sessionType = t.getSessionType();
                }
            }

            List<HandSession> newHandSessionsToSave = new ArrayList<>();

            for (HandSession handSession : newHandSessions) {

                CurrencyData currencyData = getCurrencyForId(handSession.getCurrency());

                // Hands whose currency is not in the currency list are dropped rather than stored
                // without currency data.
                if (currencyData != null) {
                    handSession.setCurrencyData(currencyData, sessionType);
                    newHandSessionsToSave.add(handSession);
                }
            }

            if (!newHandSessionsToSave.isEmpty()) {
                handSessions.addOrUpdateAll(newHandSessionsToSave);
                // The total is recorded only when at least one hand was kept, and it is stored
                // under the first kept hand's session id.
                totalRowsForSession.put(newHandSessionsToSave.get(0).getSessionId(),
                        totalAmountOfHandSessions);
            }
        }
    }

    @Override
    public void setTableSessions(List<TableSession> newTableSessions) {

        for (TableSession tableSession : newTableSessions) {
            CurrencyData currencyData = getCurrencyForId(tableSession.getCurrency());

            // Unlike hands, table sessions are kept even when no currency matches, and in that
            // case they receive null currency data.
            tableSession.setCurrencyData(currencyData);
        }

        // Clear followed by addAll replaces the whole list, so a reader running between the two
        // calls can see it empty.
        tableSessions.clear();
        tableSessions.addAll(newTableSessions);
    }

    @Override
    public List<TableSession> getTableSessions() {
        // Returns the live list rather than a snapshot, so later setTableSessions calls show
        // through it.
        return tableSessions;
    }

    @Override
    public List<HandSession> getHandSessions(final int sessionId) {
        return getHandPokerDataSet(sessionId);
    }

    @Override
    public int getTotalAmountOfHandSessions(int sessionId) {
        Integer totalRows = this.totalRowsForSession.get(sessionId);
        // Sessions that were never loaded report 0.
        return totalRows == null ? 0 : totalRows;
    }

    @Override
    public void setCurrencies(List<CurrencyData> currenciesData) {
        currenciesInfoDataList.clear();
        currenciesInfoDataList.addAll(currenciesData);
    }

    private CurrencyData getCurrencyForId(int currencyId) {
        CurrencyData currencyData = null;

        for (CurrencyData cd : currenciesInfoDataList) {
            if (cd.getId() == currencyId) {
                // Each match goes through CurrencyData's copy constructor, which gives every
                // session its own instance.
                currencyData = new CurrencyData(cd);
                break;
            }
        }
        return currencyData;
    }

    private List<HandSession> getHandPokerDataSet(final int sessionId) {
        List<HandSession> handsInfoDataList = new ArrayList<>();

        // Scans the stored hands from every session and collects matches into a new list on each
        // call.
        for (HandSession handSession : handSessions) {
            if (handSession.getSessionId() == sessionId) {
                handsInfoDataList.add(handSession);
            }
        }
        return handsInfoDataList;
    }
}
