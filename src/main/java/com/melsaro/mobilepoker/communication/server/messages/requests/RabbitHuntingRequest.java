/*
 * Builds the request for the unseen cards of a finished hand, identified by table and hand number.
 * Create supplies the request type, and Jackson writes both ints under IdTable and HandNumber.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Asks to see the cards that would have come in a finished hand.
 */
public class RabbitHuntingRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("HandNumber")
    private final int handNumber;

    /**
     * Private, so create is the only entry point and the type is always RABBIT_HUNTING.
     */
    private RabbitHuntingRequest(int requestType, int tableId, int handNumber) {
        super(requestType);
        this.tableId = tableId;
        this.handNumber = handNumber;
    }

    /**
     * Both ints are sent as given, with no range check. Swapping them compiles but asks about the
     * wrong hand.
     */
    public static MessageRequest create(int tableId, int handNumber) {
        return new RabbitHuntingRequest(RequestType.RABBIT_HUNTING.getValue(), tableId, handNumber);
    }
}
