/*
 * Builds LOCAL_CHANGE_ACTIVE_TABLE requests that carry a table id in LocalDataTableId. Both
 * factories go through the one private constructor.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDataTableId;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_CHANGE_ACTIVE_TABLE;

public class LocalChangeActiveTableRequest extends LocalMessageRequest {

    private LocalChangeActiveTableRequest(int tableId) {
        super(LOCAL_CHANGE_ACTIVE_TABLE, new LocalDataTableId(tableId));
    }

    public static LocalChangeActiveTableRequest create(int tableId) {
        return new LocalChangeActiveTableRequest(tableId);
    }

    /**
     * Sends -1 as the table id, the value this no-argument form uses in place of a real table.
     */
    public static LocalChangeActiveTableRequest create() {
        return new LocalChangeActiveTableRequest(-1);
    }

}
