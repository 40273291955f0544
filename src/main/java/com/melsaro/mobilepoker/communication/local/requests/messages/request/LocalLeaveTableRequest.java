/*
 * Builds leave-table messages whose LocalLeaveTableData holds the table id and tournament flag.
 * The static factories choose the request type, and the private constructor wraps the values.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;

public class LocalLeaveTableRequest extends LocalMessageRequest {

    /**
     * @param tableId       table id.
     * @param dueTournament user want to leave as due tournament.
     * @param isHandReplay  is showing hand replay
     */
    public static LocalMessageRequest create(int tableId, boolean dueTournament, boolean isHandReplay) {
        // Hand replay only changes the type. For example, create(5, false, true) gives
        // LOCAL_LEAVE_HAND_REPLAY_TABLE with table 5.
        if (isHandReplay) {
            return new LocalLeaveTableRequest(LocalRequestType.LOCAL_LEAVE_HAND_REPLAY_TABLE, tableId, dueTournament);
        } else {
            return new LocalLeaveTableRequest(LocalRequestType.LOCAL_LEAVE_TABLE, tableId, dueTournament);
        }
    }

    public static LocalMessageRequest create() {
        // The no-argument form sends table id 0 and dueTournament false.
        return new LocalLeaveTableRequest(LocalRequestType.LOCAL_LEAVE_TABLE, 0, false);
    }

    private LocalLeaveTableRequest(LocalRequestType type, int tableId, boolean dueTournament) {
        super(type, new LocalLeaveTableData(tableId, dueTournament));
    }

}
