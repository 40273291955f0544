package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;

import java.util.List;

/**
 * Payload of the "TransactionsHistory" message, read from the key of that name. Null when the key is absent.
 */
public class TransactionsHistoryResponse extends MessageResponse {

    @JsonProperty("TransactionsHistory")
    private List<TransactionsHistoryData> data;

    public List<TransactionsHistoryData> getData() {
        return data;
    }
}
