/*
 * Payload naming a table by id and type for a details request. The fields are not final, but with
 * no setters they keep the values the constructor received.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalOpenTableDetailsData extends BaseObject implements Serializable {

    private int tableId;
    private TableType tableType;

    public LocalOpenTableDetailsData(int tableId, TableType tableType) {
        this.tableId = tableId;
        this.tableType = tableType;
    }

    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }
}
