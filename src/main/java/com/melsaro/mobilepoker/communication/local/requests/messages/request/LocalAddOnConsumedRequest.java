/*
 * Builds a LOCAL_ADD_ON_CONSUMED request whose payload is a LocalAddOnConsumedData holding only
 * the table id.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalAddOnConsumedData;

/**
 * Tells the controllers the add-on offer at one table was answered.
 */
public class LocalAddOnConsumedRequest extends LocalMessageRequest {

    /**
     * Private, so create is the only way to build one, and the request type is always paired here
     * with the matching payload class.
     */
    private LocalAddOnConsumedRequest(int tableId) {
        super(LocalRequestType.LOCAL_ADD_ON_CONSUMED, new LocalAddOnConsumedData(tableId));
    }

    /**
     * Returns the base request type, so callers need not know the concrete class.
     */
    public static LocalMessageRequest create(int tableId) {
        return new LocalAddOnConsumedRequest(tableId);
    }
}
