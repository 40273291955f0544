/*
 * Builds a withdrawal request through one named gateway. Create fixes the request type, and
 * Jackson writes the gateway name under Str2, the amount under Value2, the currency id under
 * Currency and the gateway fields under Str1.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks for a withdrawal through one gateway. Str1 carries the gateway fields as JSON.
 */
public class WithdrawalRequest extends MessageRequest {

    @JsonProperty("Str2")
    private final String gatewayName;

    @JsonProperty("Value2")
    private final long amount;

    @JsonProperty("Currency")
    private final int currencyId;

    /**
     * Holds JSON text that is already serialised. Jackson writes it as an escaped string value,
     * not as a nested object.
     */
    @JsonProperty("Str1")
    private final String extraInfo;

    /**
     * GatewayName and extraInfo are both Strings, so passing them in the wrong order still
     * compiles.
     */
    private WithdrawalRequest(int requestType, String gatewayName, long amount, int currencyId, String extraInfo) {
        super(requestType);
        this.gatewayName = gatewayName;
        this.amount = amount;
        this.currencyId = currencyId;
        this.extraInfo = extraInfo;
    }

    public static MessageRequest create(String gatewayName, long amount, int currencyId, String extraInfo) {
        return new WithdrawalRequest(RequestType.WITHDRAWAL.getValue(), gatewayName, amount, currencyId, extraInfo);
    }
}
