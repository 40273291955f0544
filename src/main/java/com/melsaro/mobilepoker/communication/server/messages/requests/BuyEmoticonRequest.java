/*
 * Builds the BUY_EMOTICON message, whose only payload is the emoticon id; create is the only entry
 * point since the constructor is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys one emoticon, whose id goes out as Value.
 */
public class BuyEmoticonRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int emoticonId;

    private BuyEmoticonRequest(int requestType, int emoticonId) {
        super(requestType);
        this.emoticonId = emoticonId;
    }

    /**
     * The id is sent as given, with no check here against which emoticons are on offer.
     */
    public static MessageRequest create(int emoticonId) {
        return new BuyEmoticonRequest(RequestType.BUY_EMOTICON.getValue(), emoticonId);
    }
}
