/*
 * Immutable payload holding the id of the hand-replay table to stop, fixed at construction and
 * read with getTableId.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalHandReplayStopData extends BaseObject implements Serializable {

    private final int tableId;

    public LocalHandReplayStopData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
