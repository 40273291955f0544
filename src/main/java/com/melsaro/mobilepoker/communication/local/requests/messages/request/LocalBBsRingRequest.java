/*
 * Builds a payload-free request of type LOCAL_BBS_RING_STATUS through create, which passes null
 * for the local object. The public constructor also lets callers pair any request type with any
 * payload.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.core.data.BaseObject;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_BBS_RING_STATUS;

public class LocalBBsRingRequest extends LocalMessageRequest {

    public LocalBBsRingRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }

    public static LocalMessageRequest create() {
        return new LocalBBsRingRequest(LOCAL_BBS_RING_STATUS, null);
    }

}
