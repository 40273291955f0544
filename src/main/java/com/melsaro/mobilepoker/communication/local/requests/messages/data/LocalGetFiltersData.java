/*
 * Immutable payload holding only a table type, set at construction, so the receiver can look up
 * the filters that belong to that kind of table.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalGetFiltersData extends BaseObject implements Serializable {

    private final TableType tableType;

    public LocalGetFiltersData(TableType tableType) {
        this.tableType = tableType;
    }

    public TableType getTableType() {
        return tableType;
    }
}
