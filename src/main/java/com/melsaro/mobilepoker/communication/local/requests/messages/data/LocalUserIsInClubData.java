/*
 * Wraps one flag for whether the user is in a club. It is set in the constructor and read through
 * getIsInClub, and no setter is provided.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalUserIsInClubData extends BaseObject implements Serializable {

    private boolean isInClub;

    public LocalUserIsInClubData(boolean isInClub) {
        this.isInClub = isInClub;
    }

    public boolean getIsInClub() {
        return isInClub;
    }
}
