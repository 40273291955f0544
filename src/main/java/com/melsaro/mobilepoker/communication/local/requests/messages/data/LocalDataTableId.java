/*
 * Generic immutable payload holding just a table id, for requests whose only argument is the table
 * they act on.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalDataTableId extends BaseObject implements Serializable {

    private final int tableId;

    public LocalDataTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
