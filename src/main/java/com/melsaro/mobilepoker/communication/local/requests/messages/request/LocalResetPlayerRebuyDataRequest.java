/*
 * Builds a LOCAL_RESET_PLAYER_REBUY_DATA request, which takes no arguments.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

/**
 * Clears the pending rebuy offer once it was answered; no payload.
 */
public class LocalResetPlayerRebuyDataRequest extends LocalMessageRequest {

    /**
     * The payload is null, so no table id is given, and this request does not tie the reset to any
     * table.
     */
    private LocalResetPlayerRebuyDataRequest() {
        super(LocalRequestType.LOCAL_RESET_PLAYER_REBUY_DATA, null);
    }

    /**
     * Factory returning the base type.
     */
    public static LocalMessageRequest create() {
        return new LocalResetPlayerRebuyDataRequest();
    }
}
