/*
 * Builds a LOCAL_JOIN_PLAY_NOW_TABLE request, which takes no arguments.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

/**
 * Joins a table that fits the play-now filters; no payload.
 */
public class LocalJoinPlayNowTableRequest extends LocalMessageRequest {

    /**
     * The payload is null, so a handler of this type must not read data from it; the play-now
     * filters are not carried in the request.
     */
    private LocalJoinPlayNowTableRequest() {
        super(LocalRequestType.LOCAL_JOIN_PLAY_NOW_TABLE, null);
    }

    /**
     * Each call makes a new instance.
     */
    public static LocalMessageRequest create() {
        return new LocalJoinPlayNowTableRequest();
    }
}
