/*
 * Builds the request for the transaction list in one currency. Create fixes the request type, and
 * Jackson writes the currency id, the only field, under Currency.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for the transactions in one currency.
 */
public class TransactionHistoryRequest extends MessageRequest {

    /**
     * The key is Currency, not Value or IdTable as in the table requests. The id is sent without
     * any check.
     */
    @JsonProperty("Currency")
    private final int currencyId;

    private TransactionHistoryRequest(int requestType, int currencyId) {
        super(requestType);
        this.currencyId = currencyId;
    }

    public static MessageRequest create(int currencyId) {
        return new TransactionHistoryRequest(RequestType.TRANSACTION_HISTORY.getValue(), currencyId);
    }
}
