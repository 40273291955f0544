/*
 * Holds one enabled flag for swipe-to-move. It is set in the constructor and read through
 * isEnabled, and there is no setter.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalSwipeToMoveData extends BaseObject implements Serializable {

    private boolean enabled;

    public LocalSwipeToMoveData(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
