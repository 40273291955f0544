/*
 * Builds the BID message with the table id and hand number identifying the hand and Value2 holding
 * the amount. createBid passes the amount through, while createFold substitutes the FOLD constant.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Every table action goes out as BID. Value2 is the amount: 0 checks, and -1 folds.
 */
public class BidRequest extends MessageRequest {

    /**
     * Negative value sent as the amount to mean a fold. createBid does not reject negatives, so
     * createBid(t, h, -1) yields the same message as createFold(t, h).
     */
    private static final long FOLD = -1;

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("HandNumber")
    private final int handNumber;

    @JsonProperty("Value2")
    private final long amount;

    private BidRequest(int requestType, int tableId, int handNumber, long amount) {
        super(requestType);
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.amount = amount;
    }

    public static BidRequest createBid(int tableId, int handNumber, long amount) {
        return new BidRequest(RequestType.BID.getValue(), tableId, handNumber, amount);
    }

    public static BidRequest createFold(int tableId, int handNumber) {
        return new BidRequest(RequestType.BID.getValue(), tableId, handNumber, FOLD);
    }
}
