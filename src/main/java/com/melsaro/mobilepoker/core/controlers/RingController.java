/*
 * Refreshes the ring-game lobby list after lobby, filter, currency and player-leave events. Each
 * of these ends in dispatchRing, which sends the ring table summaries, the banner settings, the
 * default currency and whether any filter is active. Some events are checked first, so that
 * changes aimed at other table types do not refresh the ring list.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class RingController extends DefaultController<RingGameCallback> {

    private final PokerData pokerData;

    public RingController(PokerData pokerData) {
        super();
        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData localChangeCurrencyData) {
        // A currency change with no table type, or with RING, refreshes the list. A change tagged
        // with any other type is skipped.
        if (localChangeCurrencyData.getTableType() == null || localChangeCurrencyData.getTableType() == TableType.RING) dispatchRing();
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> tableSummariesList) {
        // The type of the whole batch is judged from its first element only, compared against
        // RING's numeric value. An empty list never refreshes, and the isEmpty check keeps get(0)
        // from throwing.
        if (!tableSummariesList.isEmpty() && tableSummariesList.get(0).getType() == TableType.RING.getValue()) dispatchRing();
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
        dispatchRing();
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        dispatchRing();
    }

    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
        // Unlike the currency handler, a null table type here does not refresh the list.
        if (localUpdateFilterData.getTableType() == TableType.RING) dispatchRing();
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData playerLeaveData) {
        dispatchRing();
    }

    private void dispatchRing() {
        // The active-filter flag is read from the ALL filters, not from the RING filters.
        dispatchData(callback -> callback.updateRingTables(pokerData.getTableSummariesDataList(TableType.RING), pokerData.getSettings().getBannersMobilesEvery(),
                        pokerData.getSettings().getBanners(), pokerData.getDefaultCurrency(), pokerData.getFilters(TableType.ALL).isAnyFilterActive()), false);
    }
}
