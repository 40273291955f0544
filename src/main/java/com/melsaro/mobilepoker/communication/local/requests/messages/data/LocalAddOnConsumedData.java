/*
 * Immutable payload holding a single table id for the add-on-consumed request, fixed at
 * construction and read with getTableId.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalAddOnConsumedData extends BaseObject implements Serializable {

    private final int tableId;

    public LocalAddOnConsumedData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
