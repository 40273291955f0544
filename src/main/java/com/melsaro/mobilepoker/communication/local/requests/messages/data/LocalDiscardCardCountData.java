/*
 * Immutable payload holding one discard count, fixed at construction; no range check is made, so
 * zero or negative counts pass through unchanged.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalDiscardCardCountData extends BaseObject implements Serializable {

    private final int count;

    public LocalDiscardCardCountData(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
