/*
 * Creates the request that opens the buy-chips dialog for a given table.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDataTableId;

public class LocalOpenBuyChipsDialogRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(int tableId) {
        return new LocalOpenBuyChipsDialogRequest(LocalRequestType.LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE, tableId);
    }

    private LocalOpenBuyChipsDialogRequest(LocalRequestType type, int tableId) {
        // Uses the generic LocalDataTableId holder, so the table id is the whole payload.
        super(type, new LocalDataTableId(tableId));
    }

}
