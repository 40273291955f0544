/*
 * Builds LOCAL_FETCH_TABLES requests whose LocalFetchTablesData carries a table type together with
 * a currency id.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_FETCH_TABLES;

public class LocalFetchTablesRequest extends LocalMessageRequest {

    /**
     * Always sends currency id 0. No other currency id can be requested, because the constructor
     * that takes one is private.
     */
    public static LocalMessageRequest create(TableType tableType) {
        return new LocalFetchTablesRequest(LOCAL_FETCH_TABLES, tableType, 0);
    }

    /**
     * Builds a new LocalFetchTablesData for each request, so no two requests share a payload
     * object. tableType is passed through unchecked, so a null value is stored as is.
     */
    private LocalFetchTablesRequest(LocalRequestType requestType, TableType tableType, int currencyId) {
        super(requestType, new LocalFetchTablesData(tableType, currencyId));
    }
}
