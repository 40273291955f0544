/*
 * Builds the message that sets the note colour for one player. Create fixes the request type, and
 * Jackson writes the player id under Value and the colour string under Str1.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Sets the colour of the note on one player; the player id goes out as Value.
 */
public class SetPlayerNoteColorRequest extends MessageRequest {

    /**
     * Here Value holds an id, not an on/off number as in the toggle requests.
     */
    @JsonProperty("Value")
    private final int playerId;

    /**
     * Sent as given; nothing here checks the string's format.
     */
    @JsonProperty("Str1")
    private final String noteColor;

    private SetPlayerNoteColorRequest(int requestType, int playerId, String noteColor) {
        super(requestType);
        this.playerId = playerId;
        this.noteColor = noteColor;
    }

    public static MessageRequest create(int playerId, String noteColor) {
        return new SetPlayerNoteColorRequest(RequestType.SET_PLAYER_NOTE_COLOR.getValue(), playerId, noteColor);
    }
}
