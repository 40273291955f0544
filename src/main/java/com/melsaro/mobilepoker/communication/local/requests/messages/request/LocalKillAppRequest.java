/*
 * Builds a LOCAL_KILL_APP request, which takes no arguments.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

/**
 * Closes the screens and stops the service; no payload.
 */
public class LocalKillAppRequest extends LocalMessageRequest {

    /**
     * The payload is null, so the request type alone carries the meaning.
     */
    private LocalKillAppRequest() {
        super(LocalRequestType.LOCAL_KILL_APP, null);
    }

    /**
     * Factory returning the base type.
     */
    public static LocalMessageRequest create() {
        return new LocalKillAppRequest();
    }
}
