/*
 * Payload for joining a table: table id, table type and seat position, where the seat value -1
 * means join without sitting. Note that the constructor takes the seat before the type.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;

public class LocalJoinTableData extends BaseObject implements Serializable {

    public static final int DO_NOT_TAKE_A_SEAT = -1;
    private int tableId;
    private TableType tableType;
    private int seatPosition;

    public LocalJoinTableData(int tableId, int seatPosition, TableType tableType) {
        this.tableId = tableId;
        this.tableType = tableType;
        this.seatPosition = seatPosition;
    }

    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }

    /**
     * True for any seat other than -1, for example 0 or 3; getSeatPosition still returns -1
     * unchanged when no seat is wanted.
     */
    public boolean shouldTakeASeat() {
        return seatPosition != DO_NOT_TAKE_A_SEAT;
    }

    public int getSeatPosition() {
        return seatPosition;
    }

}
