/*
 * Builds a LOCAL_GET_FILTERS_MESSAGE request whose only payload is the table type, wrapped in
 * LocalGetFiltersData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

/**
 * Asks for the lobby filters of one table type.
 */
public class LocalGetFiltersRequest extends LocalMessageRequest {

    /**
     * One request covers one table type, so filters for several types take one request each.
     */
    private LocalGetFiltersRequest(TableType tableType) {
        super(LocalRequestType.LOCAL_GET_FILTERS_MESSAGE, new LocalGetFiltersData(tableType));
    }

    /**
     * Factory returning the base request type; the constructor is private.
     */
    public static LocalMessageRequest create(TableType tableType) {
        return new LocalGetFiltersRequest(tableType);
    }
}
