/*
 * Immutable payload holding the table id for a play-again consume request, fixed at construction
 * and read with getTableId.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalPlayAgainConsumeData extends BaseObject implements Serializable {

    private final int tableId;

    public LocalPlayAgainConsumeData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

}
