package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockData;

public class GiftUnlockRequest extends MessageRequest {

    /**
     * Unwrapped, so the gift id and amount appear as top-level request fields.
     */
    @JsonUnwrapped
    private GiftUnlockData data;

    public GiftUnlockRequest(int requestName, int giftId, long amount) {
        super(requestName);
        data = new GiftUnlockData(giftId, amount);
    }

    /**
     * giftId is an int and amount is a long. Keep both types when calling.
     */
    public static MessageRequest create(int giftId, long amount) {
        return new GiftUnlockRequest(RequestType.GIFT_UNLOCK.getValue(), giftId, amount);
    }

    public GiftUnlockData getData() {
        return data;
    }

    public void setData(GiftUnlockData data) {
        this.data = data;
    }
}
