/*
 * Keeps the play-now lobby list current. Currency changes, table summary batches, live lobby
 * updates and filter changes each lead to the same full refresh. The refresh does not use the
 * event's payload; it rereads the play-now summaries, filters and default currency from the shared
 * PokerData.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalChangeCurrencyData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class PlayNowController extends DefaultController<PlayNowCallback> {

    private final PokerData pokerData;

    public PlayNowController(PokerData pokerData) {

        this.pokerData = pokerData;
    }

    @Override
    protected void handleDefaultCurrencyChanged(LocalChangeCurrencyData data) {
        dispatchPlayNowData();
    }

    @Override
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> data) {
        dispatchPlayNowData();
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData data) {
        dispatchPlayNowData();
    }

    @Override
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData tableTypeData) {
        dispatchPlayNowData();
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
        dispatchPlayNowData();
    }

    /**
     * Reads all three callback arguments from PokerData at dispatch, so every trigger sends the
     * complete current list rather than a delta.
     */
    private void dispatchPlayNowData() {
        dispatchData(callback -> callback.updateTables(pokerData.getTableSummariesDataList(TableType.PLAY_NOW), pokerData.getPlayNowFilters(), pokerData.getDefaultCurrency()));
    }
}
