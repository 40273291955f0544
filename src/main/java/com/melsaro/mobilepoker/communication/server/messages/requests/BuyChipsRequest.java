/*
 * Builds BUY_CHIPS messages for both ring tables and tournaments. create sends a chip amount with
 * tournament id 0, while rebuy, doubleRebuy and rejectRebuy send a tournament id and replace the
 * amount with one of three code constants.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys chips. At a ring table Value2 is the amount and IdTournament stays 0; in a tournament
 * Value2 is a code: 1 rebuy, 2 double rebuy, -1 declines.
 */
public class BuyChipsRequest extends MessageRequest {

    private static final long REBUY = 1;
    private static final long DOUBLE_REBUY = 2;
    private static final long REJECT_REBUY = -1;

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("IdTournament")
    private final int tournamentId;

    @JsonProperty("Value2")
    private final long amount;

    /**
     * Takes tournamentId before tableId, the reverse of the order the public factories use, so a
     * change here must keep every factory's argument order in step.
     */
    private BuyChipsRequest(int requestType, int tournamentId, int tableId, long amount) {
        super(requestType);
        this.tableId = tableId;
        this.tournamentId = tournamentId;
        this.amount = amount;
    }

    /**
     * Ring-table buy: for example, create(12, 500) yields IdTable 12, IdTournament 0 and Value2
     * 500.
     */
    public static MessageRequest create(int tableId, long amount) {
        return new BuyChipsRequest(RequestType.BUY_CHIPS.getValue(), 0, tableId, amount);
    }

    public static MessageRequest rebuy(int tournamentId, int tableId) {
        return new BuyChipsRequest(RequestType.BUY_CHIPS.getValue(), tournamentId, tableId, REBUY);
    }

    public static MessageRequest doubleRebuy(int tournamentId, int tableId) {
        return new BuyChipsRequest(RequestType.BUY_CHIPS.getValue(), tournamentId, tableId, DOUBLE_REBUY);
    }

    /**
     * This is still a BUY_CHIPS message; only the -1 code in Value2 marks it as declining the
     * offer.
     */
    public static MessageRequest rejectRebuy(int tournamentId, int tableId) {
        return new BuyChipsRequest(RequestType.BUY_CHIPS.getValue(), tournamentId, tableId, REJECT_REBUY);
    }
}
