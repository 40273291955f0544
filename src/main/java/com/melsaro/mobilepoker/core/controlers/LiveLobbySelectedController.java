/*
 * When a live lobby table is selected or ring data arrives, looks up the stored ring summary for
 * that table id and sends it to callbacks. An id with no stored summary sends nothing.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.core.data.PokerData;

public class LiveLobbySelectedController extends DefaultController<LiveLobbySelectedCallback> {
    private final PokerData pokerData;

    public LiveLobbySelectedController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        // The summary comes from PokerData, not from the message, so it is whatever PokerData
        // holds for that id at this point.
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(liveLobbySelectedData.getIdTable());
        if (ringSummariesData == null) {
            return;
        }
        dispatchData(callback
                -> callback.onRingSummaryChanged(ringSummariesData));
    }

    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
        // Does the same lookup and dispatch as a selection; only the message type differs.
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(liveLobbyRingData.getIdTable());
        if (ringSummariesData == null) {
            return;
        }
        dispatchData(callback
                -> callback.onRingSummaryChanged(ringSummariesData));
    }
}
