/*
 * Builds a LOCAL_JOIN_TABLE request from a table id, a seat position and a table type, with two
 * factories that differ only in how the seat is given.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

/**
 * Joins a table, and takes the given seat when one is named.
 */
public class LocalJoinTableRequest extends LocalMessageRequest {

    /**
     * Both factories end here, and the seat value goes into LocalJoinTableData unchanged.
     */
    private LocalJoinTableRequest(int tableId, int seatPosition, TableType tableType) {
        super(LocalRequestType.LOCAL_JOIN_TABLE, new LocalJoinTableData(tableId, seatPosition, tableType));
    }

    /**
     * Joins without sitting down.
     */
    public static LocalJoinTableRequest create(int tableId, TableType tableType) {
        // Passes the LocalJoinTableData.DO_NOT_TAKE_A_SEAT marker in place of a real seat
        // position.
        return new LocalJoinTableRequest(tableId, LocalJoinTableData.DO_NOT_TAKE_A_SEAT, tableType);
    }

    /**
     * The seat is not range-checked here; passing the DO_NOT_TAKE_A_SEAT value gives the same
     * request as the two-argument form.
     */
    public static LocalJoinTableRequest create(int tableId, int seatPosition, TableType tableType) {
        return new LocalJoinTableRequest(tableId, seatPosition, tableType);
    }
}
