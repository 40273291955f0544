package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplayPlayPauseData;

public class LocalOnHandReplayPlayPauseRequest extends LocalMessageRequest {

    /**
     * The value given as handId reaches LocalHandReplayPlayPauseData through the constructor
     * parameter named tableId.
     */
    public static LocalMessageRequest create(int handId) {
        return new LocalOnHandReplayPlayPauseRequest(LocalRequestType.LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE, handId);
    }

    /**
     * The data holds only this one int, next to the play/pause message type.
     */
    private LocalOnHandReplayPlayPauseRequest(LocalRequestType type, int tableId) {
        super(type, new LocalHandReplayPlayPauseData(tableId));
    }

}
