/*
 * Carries whether a hand replay is playing at a given table. It has no JSON annotations, and both
 * values are fixed when it is constructed, with no setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;

public class HandReplayIsPlayingResponse extends MessageResponse {

    private final boolean isPlaying;
    private final int tableId;

    public HandReplayIsPlayingResponse(boolean isPlaying, int tableId) {
        this.isPlaying = isPlaying;
        this.tableId = tableId;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int getTableId() {
        return tableId;
    }
}
