/*
 * Immutable payload holding the profile id of the current user, set once at construction and read
 * back with getMyProfileId.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalCreateDemoTableData extends BaseObject implements Serializable {

    private final int myProfileId;

    public LocalCreateDemoTableData(int myProfileId) {
        this.myProfileId = myProfileId;
    }

    public int getMyProfileId() {
        return myProfileId;
    }
}
