/*
 * Creates a LOCAL_INVALIDATE_CASINO request with no payload, since create passes null as the local
 * object. The constructor is private, so create is the only way to build one.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.core.data.BaseObject;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_INVALIDATE_CASINO;

public class LocalInvalidateCasinoRequest extends LocalMessageRequest {

    private LocalInvalidateCasinoRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }

    /**
     * Returns the concrete subclass type, so callers can hold it without a cast.
     */
    public static LocalInvalidateCasinoRequest create() {
        return new LocalInvalidateCasinoRequest(LOCAL_INVALIDATE_CASINO, null);
    }

}
