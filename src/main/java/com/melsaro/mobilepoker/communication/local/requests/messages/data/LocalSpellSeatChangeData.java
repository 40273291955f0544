/*
 * Carries a table id and whether a seat change is in progress at that table. Both fields are final
 * and set only in the constructor, which comes after the getters here.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalSpellSeatChangeData extends BaseObject implements Serializable {

    private final int tableId;
    private final boolean seatChangeInProgress;

    public int getTableId() {
        return tableId;
    }

    public boolean isSeatChangeInProgress() {
        return seatChangeInProgress;
    }

    public LocalSpellSeatChangeData(int tableId, boolean seatChangeInProgress) {
        this.tableId = tableId;
        this.seatChangeInProgress = seatChangeInProgress;
    }
}
