/*
 * Builds the draw-game discard message for one hand at one table. Create fixes the request type,
 * and the discard slots travel as one preformatted string rather than a list.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Discards cards in a draw game. Str1 lists the zero-based slots, comma separated, e.g. "0,3"; empty keeps all.
 */
public class ReplaceCardsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("HandNumber")
    private final int handNumber;

    /**
     * Passed through unchanged: create neither splits nor checks the string, so the caller must
     * format it. For example, slots 0 and 3 become "0,3".
     */
    @JsonProperty("Str1")
    private final String cardsToReplace;

    private ReplaceCardsRequest(int requestType, int tableId, int handNumber, String cardsToReplace) {
        super(requestType);
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.cardsToReplace = cardsToReplace;
    }

    /**
     * The arguments are two ints and then a String. Passing handNumber and tableId in the wrong
     * order compiles but targets the wrong hand.
     */
    public static MessageRequest create(int tableId, int handNumber, String cardsToReplace) {
        return new ReplaceCardsRequest(RequestType.REPLACE_CARDS.getValue(), tableId, handNumber, cardsToReplace);
    }
}
