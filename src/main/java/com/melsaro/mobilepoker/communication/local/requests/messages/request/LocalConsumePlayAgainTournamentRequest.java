package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalPlayAgainConsumeData;
import com.melsaro.mobilepoker.core.data.BaseObject;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_CONSUME_PLAY_AGAIN_TOURNAMENT;

public class LocalConsumePlayAgainTournamentRequest extends LocalMessageRequest {

    private LocalConsumePlayAgainTournamentRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }

    /**
     * Wraps only the table id in LocalPlayAgainConsumeData. The constructor is private, so
     * create() is the only way to build this request.
     */
    public static LocalMessageRequest create(int tableId) {
        return new LocalConsumePlayAgainTournamentRequest(LOCAL_CONSUME_PLAY_AGAIN_TOURNAMENT, new LocalPlayAgainConsumeData(tableId));
    }
}
