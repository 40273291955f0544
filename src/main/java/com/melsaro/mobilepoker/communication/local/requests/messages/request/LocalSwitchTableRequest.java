/*
 * Builds a LOCAL_SWITCH_TABLE request holding the target table id in LocalSwitchTableData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwitchTableData;

/**
 * Makes another open table the active one.
 */
public class LocalSwitchTableRequest extends LocalMessageRequest {

    /**
     * Only the id is sent, and it is not checked here against the tables that are open.
     */
    private LocalSwitchTableRequest(int tableId) {
        super(LocalRequestType.LOCAL_SWITCH_TABLE, new LocalSwitchTableData(tableId));
    }

    /**
     * Factory returning the base type.
     */
    public static LocalMessageRequest create(int tableId) {
        return new LocalSwitchTableRequest(tableId);
    }
}
