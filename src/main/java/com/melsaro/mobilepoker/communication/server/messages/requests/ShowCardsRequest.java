/*
 * Tells the server whether to show or hide the player's cards for one hand at a table. Both
 * factories use the MUCK_CARDS request type and differ only in the "Value2" flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class ShowCardsRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("HandNumber")
    private int handNumber;

    @JsonProperty("Value2")
    private int Value2;

    public static ShowCardsRequest showCards(int idTable, int handNumber) {
        return new ShowCardsRequest(RequestType.MUCK_CARDS.getValue(), idTable, handNumber, true);
    }

    public static ShowCardsRequest hideCards(int idTable, int handNumber) {
        return new ShowCardsRequest(RequestType.MUCK_CARDS.getValue(), idTable, handNumber, false);
    }

    /**
     * A show value of true writes 1 and false writes 0. For example, hideCards(3, 120) yields
     * IdTable 3, HandNumber 120 and Value2 0.
     */
    public ShowCardsRequest(int requestName, int tableId, int handNumber, boolean show) {
        super(requestName);
        this.tableId = tableId;
        this.handNumber = handNumber;
        if (show) {
            this.Value2 = 1;
        } else {
            this.Value2 = 0;
        }
    }
}
