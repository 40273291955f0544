/*
 * Produces a LOCAL_CHECK_IF_USER_IS_LOGGED_IN request whose payload is null.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.core.data.BaseObject;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_CHECK_IF_USER_IS_LOGGED_IN;

public class LocalCheckIfUserIsLoggedInRequest extends LocalMessageRequest {

    public LocalCheckIfUserIsLoggedInRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }

    /**
     * Returns the concrete type, so callers need no cast to use it as a
     * LocalCheckIfUserIsLoggedInRequest. The public constructor can still build one with any type
     * and payload.
     */
    public static LocalCheckIfUserIsLoggedInRequest create() {
        return new LocalCheckIfUserIsLoggedInRequest(LOCAL_CHECK_IF_USER_IS_LOGGED_IN, null);
    }

}
