/*
 * Immutable payload holding the id of the hand-replay table that the play/pause request targets,
 * fixed at construction.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalHandReplayPlayPauseData extends BaseObject implements Serializable {

    private final int tableId;

    public LocalHandReplayPlayPauseData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
