/*
 * Creates the skip-next message for a table's hand replay. The private constructor leaves the
 * static create as the only way to get an instance.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplaySkipNextRequestData;

public class LocalOnHandReplaySkipNextRequest extends LocalMessageRequest {

    /**
     * The table id is wrapped as given in LocalHandReplaySkipNextRequestData under the skip-next
     * message type.
     */
    public static LocalMessageRequest create(int tableId) {
        return new LocalOnHandReplaySkipNextRequest(LocalRequestType.LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE, tableId);
    }

    /**
     * The message type always arrives from create, so no other caller can set it.
     */
    private LocalOnHandReplaySkipNextRequest(LocalRequestType type, int tableId) {
        super(type, new LocalHandReplaySkipNextRequestData(tableId));
    }


}
