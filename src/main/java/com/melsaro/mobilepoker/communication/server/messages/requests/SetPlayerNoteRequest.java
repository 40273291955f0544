/*
 * Builds the message that stores a note on one player. Create fixes the request type, and Jackson
 * writes the id under Value and the text under Str1, the same keys the colour request uses.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets the note on one player; the player id goes out as Value.
 */
public class SetPlayerNoteRequest extends MessageRequest {

    @JsonProperty("Value")
    private final int playerId;

    /**
     * The note text is sent as given, with no length or content check here.
     */
    @JsonProperty("Str1")
    private final String note;

    private SetPlayerNoteRequest(int requestType, int playerId, String note) {
        super(requestType);
        this.playerId = playerId;
        this.note = note;
    }

    public static MessageRequest create(int playerId, String note) {
        return new SetPlayerNoteRequest(RequestType.SET_PLAYER_NOTE.getValue(), playerId, note);
    }
}
