/*
 * Immutable payload naming which tables to fetch by table type and currency id. Note that the
 * constructor takes the type first, the reverse of LocalChangeCurrencyData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalFetchTablesData extends BaseObject implements Serializable {

    private final TableType tableType;
    private final int currencyId;

    public LocalFetchTablesData(TableType tableType, int currencyId) {
        this.tableType = tableType;
        this.currencyId = currencyId;
    }

    public TableType getTableType() {
        return tableType;
    }

    public int getCurrencyId() {
        return currencyId;
    }
}
