/*
 * Immutable payload holding the id of the hand-replay table the skip-next request targets; it is
 * set in the constructor and never changed.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalHandReplaySkipNextRequestData extends BaseObject implements Serializable {
    private final int tableId;

    public LocalHandReplaySkipNextRequestData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
