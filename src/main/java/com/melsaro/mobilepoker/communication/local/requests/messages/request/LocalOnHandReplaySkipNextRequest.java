package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalHandReplaySkipNextRequestData;

public class LocalOnHandReplaySkipNextRequest extends LocalMessageRequest {

    /**
     * The value given as handId reaches LocalHandReplaySkipNextRequestData through the constructor
     * parameter named tableId.
     */
    public static LocalMessageRequest create(int handId) {
        return new LocalOnHandReplaySkipNextRequest(LocalRequestType.LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE, handId);
    }

    /**
     * One int of payload, sent under the skip-next message type.
     */
    private LocalOnHandReplaySkipNextRequest(LocalRequestType type, int tableId) {
        super(type, new LocalHandReplaySkipNextRequestData(tableId));
    }


}
