/*
 * Builds a logout message that is handled locally. It extends LocalMessageRequest with type
 * LOCAL_LOGOUT and a null payload, rather than being a server MessageRequest.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;

public class LocalLogoutRequest extends LocalMessageRequest {

    public LocalLogoutRequest() {
        super(LocalRequestType.LOCAL_LOGOUT, null);
    }

    public static LocalLogoutRequest create() {
        return new LocalLogoutRequest();
    }
}
