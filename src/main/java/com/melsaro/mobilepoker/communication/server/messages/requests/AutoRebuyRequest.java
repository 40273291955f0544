/*
 * Carries a table id and two auto-rebuy choices for cash games under the SET_AUTO_REBUY_CASH_GAMES
 * request type. The choices travel as "Value2" and "Value3".
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class AutoRebuyRequest extends MessageRequest {

    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("Value2")
    private int autoRebuyIfChoice;

    @JsonProperty("Value3")
    private int autoRebuyThenChoice;

    /**
     * Public, so a caller may pass any request code; create fixes it to SET_AUTO_REBUY_CASH_GAMES.
     * The two choice integers are passed through unchecked.
     */
    public AutoRebuyRequest(int requestName, int tableId, int autoRebuyIfChoice, int autoRebuyThenChoice) {
        super(requestName);
        this.tableId = tableId;
        this.autoRebuyIfChoice = autoRebuyIfChoice;
        this.autoRebuyThenChoice = autoRebuyThenChoice;
    }

    /**
     * Returns the base MessageRequest type, so callers need a cast to reach the subtype.
     */
    public static MessageRequest create(int tableId, int autoRebuyIfChoice, int autoRebuyThenChoice) {
        return new AutoRebuyRequest(RequestType.SET_AUTO_REBUY_CASH_GAMES.getValue(), tableId, autoRebuyIfChoice, autoRebuyThenChoice);
    }
}
