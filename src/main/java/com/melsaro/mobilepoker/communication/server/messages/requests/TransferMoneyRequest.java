/*
 * Builds the message that sends money to another player by username. Create fixes the request
 * type, and the four arguments map to Value, Str1, Str2 and Value2, an order that differs from
 * their keys.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sends money to another player: Value amount, Value2 currency, Str1 receiver, Str2 reason.
 */
public class TransferMoneyRequest extends MessageRequest {

    /**
     * Sent as given; nothing here checks for zero or a negative amount.
     */
    @JsonProperty("Value")
    private final long amount;

    @JsonProperty("Str1")
    private final String username;

    @JsonProperty("Str2")
    private final String reason;

    @JsonProperty("Value2")
    private final int currencyId;

    /**
     * The parameters come as amount, username, reason, currency. Username and reason are both
     * Strings, so swapping them still compiles and sends the money to whatever the reason text
     * says.
     */
    private TransferMoneyRequest(int requestType, long amount, String username, String reason, int currencyId) {
        super(requestType);
        this.amount = amount;
        this.username = username;
        this.reason = reason;
        this.currencyId = currencyId;
    }

    public static MessageRequest create(long amount, String username, String reason, int currencyId) {
        return new TransferMoneyRequest(RequestType.TRANSFER_MONEY.getValue(), amount, username, reason, currencyId);
    }
}
