/*
 * Creates the play/pause message for a table's hand replay. The private constructor leaves the
 * static create as the only way to get an instance.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplayPlayPauseData;

public class LocalOnHandReplayPlayPauseRequest extends LocalMessageRequest {

    /**
     * The table id is wrapped as given in LocalHandReplayPlayPauseData under the play/pause
     * message type.
     */
    public static LocalMessageRequest create(int tableId) {
        return new LocalOnHandReplayPlayPauseRequest(LocalRequestType.LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE, tableId);
    }

    /**
     * The message type always arrives from create, so no other caller can set it.
     */
    private LocalOnHandReplayPlayPauseRequest(LocalRequestType type, int tableId) {
        super(type, new LocalHandReplayPlayPauseData(tableId));
    }

}
