/*
 * Builds the all-in-or-fold request for one table, sent with the ALL_IN_OR_FOLD_RESET_TO_DEFAULT
 * request type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AoFStatusChangeRequest extends MessageRequest {

    @JsonProperty("Value")
    private long isEnabled;

    @JsonProperty("IdTable")
    private int tableId;

    /**
     * Private, so create is the only way to build one and the request type is always fixed.
     */
    private AoFStatusChangeRequest(int requestCode, boolean isEnabled, int tableId) {
        super(requestCode);
        this.isEnabled = isEnabled ? 1 : 0;
        this.tableId = tableId;
    }

    public static AoFStatusChangeRequest create(boolean isEnabled, int tableId) {
        return new AoFStatusChangeRequest(RequestType.ALL_IN_OR_FOLD_RESET_TO_DEFAULT.getValue(), isEnabled, tableId);
    }
}
