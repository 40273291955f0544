/*
 * Carries the final id of the table to switch to. The id is stored as given, with no check, and
 * read through getTableId.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalSwitchTableData extends BaseObject implements Serializable {

    private final int tableId;

    public LocalSwitchTableData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
