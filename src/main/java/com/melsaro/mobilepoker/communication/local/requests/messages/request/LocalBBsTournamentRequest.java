/*
 * Builds a request of type LOCAL_BBS_TOURNAMENT_STATUS with no payload: create passes null as the
 * local object. The public constructor still lets callers supply any type and payload instead.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.core.data.BaseObject;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_BBS_TOURNAMENT_STATUS;

public class LocalBBsTournamentRequest extends LocalMessageRequest {

    public LocalBBsTournamentRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }

    public static LocalMessageRequest create() {
        return new LocalBBsTournamentRequest(LOCAL_BBS_TOURNAMENT_STATUS, null);
    }
}
