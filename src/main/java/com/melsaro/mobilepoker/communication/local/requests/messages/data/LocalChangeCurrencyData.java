/*
 * Immutable payload pairing a currency id with a table type, both fixed at construction, so a
 * receiver learns which currency is meant and for which kind of table.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalChangeCurrencyData extends BaseObject implements Serializable {

    private final int currencyId;
    private final TableType tableType;

    public LocalChangeCurrencyData(int currencyId, TableType tableType) {
        this.currencyId = currencyId;
        this.tableType = tableType;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public TableType getTableType() {
        return tableType;
    }
}
