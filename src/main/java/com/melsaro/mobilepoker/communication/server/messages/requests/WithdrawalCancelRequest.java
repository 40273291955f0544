/*
 * Builds the message that cancels the pending withdrawal in one currency. Create fixes the request
 * type to CANCEL_WITHDRAWAL, and Jackson writes the currency id under Currency.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Cancels the pending withdrawal in one currency.
 */
public class WithdrawalCancelRequest extends MessageRequest {

    /**
     * Uses the same Currency key that the transaction history request uses for its currency id.
     */
    @JsonProperty("Currency")
    private final int currencyId;

    private WithdrawalCancelRequest(int requestType, int currencyId) {
        super(requestType);
        this.currencyId = currencyId;
    }

    public static MessageRequest create(int currencyId) {
        return new WithdrawalCancelRequest(RequestType.CANCEL_WITHDRAWAL.getValue(), currencyId);
    }
}
