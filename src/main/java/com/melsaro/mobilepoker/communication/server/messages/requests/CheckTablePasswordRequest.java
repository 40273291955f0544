/*
 * Sends a password for a private table or tournament, using a single id that goes to either the
 * tournament field or the table field.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class CheckTablePasswordRequest extends MessageRequest {

    @JsonProperty("Str1")
    private String password;

    @JsonProperty("IdTournament")
    private int tournamentId;

    @JsonProperty("IdTable")
    private int tableId;

    /**
     * The argument order differs from the constructor: here it is id, password, flag, and there it
     * is id, flag, password.
     */
    public static MessageRequest create(int id, String password, boolean isTournament) {
        return new CheckTablePasswordRequest(RequestType.PRIVATE_TABLE_PASSWORD.getValue(), id, isTournament, password);
    }

    private CheckTablePasswordRequest(int requestName, int id, boolean isTournament, String password) {
        super(requestName);
        this.password = password;
        // Only one id field is set and the other keeps its default 0. For example, (12, "x", true)
        // gives IdTournament 12 and IdTable 0.
        if (isTournament) {
            this.tournamentId = id;
        } else {
            this.tableId = id;
        }
    }
}
