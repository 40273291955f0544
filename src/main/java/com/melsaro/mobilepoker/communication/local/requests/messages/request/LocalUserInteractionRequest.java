/*
 * Creates the user-interaction message, where the type alone is the signal.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.core.data.BaseObject;

public class LocalUserInteractionRequest extends LocalMessageRequest {

    private LocalUserInteractionRequest(LocalRequestType type, BaseObject data) {
        super(type, data);
    }

    public static LocalMessageRequest create() {
        // Passes null as the data, so this request has no payload.
        return new LocalUserInteractionRequest(LocalRequestType.LOCAL_USER_INTERACTION, null);
    }

}
