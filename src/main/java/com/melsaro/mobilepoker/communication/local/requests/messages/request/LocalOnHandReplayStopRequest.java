/*
 * Creates the stop message for a table's hand replay, and it carries only the table id.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplayStopData;

public class LocalOnHandReplayStopRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(int tableId) {
        // The id is not checked here.
        return new LocalOnHandReplayStopRequest(LocalRequestType.LOCAL_HAND_REPLAY_STOP_MESSAGE, tableId);
    }

    private LocalOnHandReplayStopRequest(LocalRequestType type, int tableId) {
        super(type, new LocalHandReplayStopData(tableId));
    }
}
