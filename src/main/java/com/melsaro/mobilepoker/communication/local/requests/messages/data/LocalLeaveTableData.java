/*
 * Immutable payload holding the id of the table to leave and an isForce flag, both fixed at
 * construction; the class gives the flag no meaning of its own.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalLeaveTableData extends BaseObject implements Serializable {

    private final int tableId;
    private final boolean isForce;

    public LocalLeaveTableData(int tableId, boolean isForce) {
        this.tableId = tableId;
        this.isForce = isForce;
    }

    public int getTableId() {
        return tableId;
    }

    public boolean isForce() {
        return isForce;
    }
}
