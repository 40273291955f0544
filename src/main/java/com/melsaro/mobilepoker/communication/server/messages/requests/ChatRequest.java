/*
 * Builds CHAT messages in three forms: text to the lobby, text to a table, and an emoticon to a
 * table. Each form fills the field it does not use with 0 or null.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * A chat line (Str1) or an emoticon (Value) at a table. IdTable 0 is the lobby chat.
 */
public class ChatRequest extends MessageRequest {

    private static final int LOBBY = 0;

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final int emoticonId;

    @JsonProperty("Str1")
    private final String message;

    private ChatRequest(int requestType, int tableId, int emoticonId, String message) {
        super(requestType);
        this.tableId = tableId;
        this.emoticonId = emoticonId;
        this.message = message;
    }

    /**
     * Lobby text sends tableId LOBBY, which is 0, and emoticon 0.
     */
    public static ChatRequest create(String message) {
        return new ChatRequest(RequestType.CHAT.getValue(), LOBBY, 0, message);
    }

    public static ChatRequest create(String message, int tableId) {
        return new ChatRequest(RequestType.CHAT.getValue(), tableId, 0, message);
    }

    /**
     * The emoticon form sets message to null. Its arguments run table first, then emoticon, while
     * the text form takes the message first, then the table.
     */
    public static ChatRequest create(int tableId, int emoticonId) {
        return new ChatRequest(RequestType.CHAT.getValue(), tableId, emoticonId, null);
    }
}
