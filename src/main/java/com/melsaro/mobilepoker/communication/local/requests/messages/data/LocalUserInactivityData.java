/*
 * Carries one final flag, read through isUserActive, that holds whether the user is active. It is
 * set once in the constructor and cannot change.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalUserInactivityData extends BaseObject implements Serializable {

    private final boolean isUserActive;

    public LocalUserInactivityData(boolean isUserActive) {
        this.isUserActive = isUserActive;
    }

    public boolean isUserActive() {
        return isUserActive;
    }
}
