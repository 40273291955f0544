/*
 * Builds a LOCAL_OPEN_TABLE_DETAILS request whose LocalOpenTableDetailsData holds a table id and a
 * table type.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

/**
 * Opens the details of one table or tournament.
 */
public class LocalOpenTableDetailsRequest extends LocalMessageRequest {

    /**
     * The table type travels with the id, so the single id field in the payload can name either a
     * table or a tournament.
     */
    private LocalOpenTableDetailsRequest(int tableId, TableType tableType) {
        super(LocalRequestType.LOCAL_OPEN_TABLE_DETAILS, new LocalOpenTableDetailsData(tableId, tableType));
    }

    /**
     * Returns the concrete class rather than the base type.
     */
    public static LocalOpenTableDetailsRequest create(int tableId, TableType tableType) {
        return new LocalOpenTableDetailsRequest(tableId, tableType);
    }
}
