package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayFieldData;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts a deposit through one gateway: Str2 gateway, Value2 amount, Value3 currency. The values
 * the player typed into the gateway's fields go in Str1 as a JSON object, field name to value.
 */
public class DepositRequest extends MessageRequest {

    @JsonProperty("Str2")
    private final String gatewayName;

    @JsonProperty("Value3")
    private final int currencyId;

    @JsonProperty("Value2")
    private final long amount;

    @JsonProperty("Str1")
    private final String fieldValues;

    private DepositRequest(int requestType, String gatewayName, int currencyId, long amount, String fieldValues) {
        super(requestType);
        this.gatewayName = gatewayName;
        this.currencyId = currencyId;
        this.amount = amount;
        this.fieldValues = fieldValues;
    }

    public static MessageRequest create(String gatewayName, int currencyId, long amount, List<PaymentGatewayFieldData> fields) {
        Map<String, String> values = new HashMap<>();
        for (PaymentGatewayFieldData field : fields) {
            values.put(field.getFieldName(), field.getCurrentValue());
        }
        return new DepositRequest(RequestType.DEPOSIT.getValue(), gatewayName, currencyId, amount, JsonUtil.toJsonSafe(values));
    }
}
