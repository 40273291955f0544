/*
 * Builds the run-it-twice preference message. Both createRun2TimesRequest overloads fix the
 * request type: one sends table id 0, meaning every table, and the other sends the caller's table
 * id. The state enum is reduced to its int value before it is serialised.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;

/**
 * Sets the run-it-twice preference; Value carries the state's value. IdTable 0 changes it for
 * every table, another id for that table only.
 */
public class SetRunItTwiceRequest extends MessageRequest {

    /**
     * Passing 0 to the two-argument overload has the same effect as calling the one-argument
     * overload.
     */
    private static final int ALL_TABLES = 0;

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final int state;

    private SetRunItTwiceRequest(int requestType, int tableId, Run2TimesState state) {
        super(requestType);
        this.tableId = tableId;
        // Stored as getValue() so Jackson writes a plain number under Value rather than the enum's
        // name. A null state throws NullPointerException here when the request is built.
        this.state = state.getValue();
    }

    public static MessageRequest createRun2TimesRequest(Run2TimesState state) {
        return new SetRunItTwiceRequest(RequestType.SET_RUN_IT_TWICE.getValue(), ALL_TABLES, state);
    }

    public static MessageRequest createRun2TimesRequest(int tableId, Run2TimesState state) {
        return new SetRunItTwiceRequest(RequestType.SET_RUN_IT_TWICE.getValue(), tableId, state);
    }
}
