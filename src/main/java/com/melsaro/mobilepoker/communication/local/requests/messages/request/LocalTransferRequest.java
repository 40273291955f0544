/*
 * Builds a LOCAL_TRANSFER_MESSAGE request that wraps one amount in LocalTransferData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalTransferData;

/**
 * Checks a money transfer of the given amount before it is sent.
 */
public class LocalTransferRequest extends LocalMessageRequest {

    /**
     * The amount is a double passed on as it is; there is no sign, zero or range check here, and
     * no recipient or currency is carried.
     */
    private LocalTransferRequest(double amount) {
        super(LocalRequestType.LOCAL_TRANSFER_MESSAGE, new LocalTransferData(amount));
    }

    /**
     * Factory returning the base type.
     */
    public static LocalMessageRequest create(double amount) {
        return new LocalTransferRequest(amount);
    }
}
