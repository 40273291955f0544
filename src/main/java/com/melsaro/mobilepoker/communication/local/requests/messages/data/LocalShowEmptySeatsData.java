/*
 * Wraps one flag saying whether empty seats should be shown. shouldShowEmptySeats returns it
 * unchanged, and nothing can change it after construction.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalShowEmptySeatsData extends BaseObject implements Serializable {

    private boolean show;

    public LocalShowEmptySeatsData(boolean show) {
        this.show = show;
    }

    public boolean shouldShowEmptySeats() {
        return show;
    }


}
