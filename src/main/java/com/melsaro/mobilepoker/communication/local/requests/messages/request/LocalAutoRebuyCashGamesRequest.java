/*
 * Creates a LOCAL_AUTO_REBUY_CASH_GAMES request with no payload, because create passes null as the
 * local object. A handler must not expect data.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.core.data.BaseObject;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_AUTO_REBUY_CASH_GAMES;

/**
 * The public constructor accepts any request type and payload, but create fixes both.
 */
public class LocalAutoRebuyCashGamesRequest extends LocalMessageRequest {

    public LocalAutoRebuyCashGamesRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }

    public static LocalMessageRequest create() {
        return new LocalAutoRebuyCashGamesRequest(LOCAL_AUTO_REBUY_CASH_GAMES, null);
    }

}
