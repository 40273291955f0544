package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Excludes the account for a period: Value 1 is one week, 2 one month. The password goes as Str1.
 */
public class SelfExcludeRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String password;

    @JsonProperty("Value")
    private final int period;

    private SelfExcludeRequest(int requestType, String password, int period) {
        super(requestType);
        this.password = password;
        this.period = period;
    }

    public static MessageRequest create(String password, int period) {
        return new SelfExcludeRequest(RequestType.SELF_EXCLUDE.getValue(), password, period);
    }
}
