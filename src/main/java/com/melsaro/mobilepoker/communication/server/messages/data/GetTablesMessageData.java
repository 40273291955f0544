/*
 * Builds a table-list request from a table type, a currency id and a show-private flag, sent as
 * "Filters" and "Currency". The constructor creates the Filters for the table type before applying
 * the private flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.table.data.TableType;

public class GetTablesMessageData {

    @JsonProperty("Filters")
    Filters filters;
    @JsonProperty("Currency")
    int currency;

    public GetTablesMessageData(TableType tableType, int currency, boolean showPrivate) {
        this.currency = currency;
        filters = new Filters(tableType);
        filters.setShowPrivate(showPrivate);
    }

    /**
     * Reads the table type back out of the Filters object instead of storing it separately.
     */
    public int getTableType() {
        return filters.getTableType();
    }
}
