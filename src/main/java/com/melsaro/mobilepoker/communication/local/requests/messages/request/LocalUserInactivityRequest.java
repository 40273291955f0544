/*
 * Creates the user-inactivity message, whose data holds one isInteractive flag.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInactivityData;

public class LocalUserInactivityRequest extends LocalMessageRequest {

    private LocalUserInactivityRequest(LocalRequestType type, boolean isInteractive) {
        super(type, new LocalUserInactivityData(isInteractive));
    }

    /**
     * The flag is wrapped in LocalUserInactivityData under the LOCAL_USER_INACTIVITY_REQUEST type.
     */
    public static LocalMessageRequest create(boolean isInteractive) {
        return new LocalUserInactivityRequest(LocalRequestType.LOCAL_USER_INACTIVITY_REQUEST, isInteractive);
    }
}
