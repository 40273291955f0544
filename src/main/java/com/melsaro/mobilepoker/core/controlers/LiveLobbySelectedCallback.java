/*
 * Receives the stored ring summary for a table in the live lobby.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;

public interface LiveLobbySelectedCallback extends Callback {
    void onRingSummaryChanged(RingSummariesData ringSummaryData);
}
