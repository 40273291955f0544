/*
 * Refreshes the online-player summary: player counts, the number of ring tables with at least two
 * players, and the settings. Online stats, live lobby and player-leave events always refresh.
 * Currency and summary events refresh only when they concern ring tables, since the table count
 * comes from ring summaries alone.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public class PlayerOnlineController extends DefaultController<PlayerOnlineCallback> {

    private final PokerData pokerData;

    public PlayerOnlineController(PokerData pokerData) {

        this.pokerData = pokerData;
    }
    @Override
    protected void handlePlayerOnline(StatsPlayerOnlineData data) {
        updateOnlinePlayers();
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        // A currency change without a table type counts as affecting ring tables.
        if (data.getTableType() == null || data.getTableType() == TableType.RING) {
            updateOnlinePlayers();
        }
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> data) {
        // The batch type is taken from its first element, so one batch is taken to hold one type;
        // an empty list causes no refresh. The type is compared with the int value of
        // TableType.RING.
        if (!data.isEmpty() && data.get(0).getType() == TableType.RING.getValue()) {
            updateOnlinePlayers();
        }
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData data) {
        updateOnlinePlayers();
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
        updateOnlinePlayers();
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        updateOnlinePlayers();
    }

    private void updateOnlinePlayers() {
        // Counts ring tables from the stored summaries, not from the event, then sends the current
        // online stats and settings.
        int numOfTables = PokerUtil.getNumOfTablesWithAtLeastTwoPlayers(pokerData.getTableSummariesDataList(TableType.RING));
        dispatchData(callback -> callback.updateOnlinePlayers(pokerData.getPlayerOnline(), numOfTables, pokerData.getSettings()));
    }
}
