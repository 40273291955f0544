/*
 * Builds a local request of type LOCAL_ALLOW_PLAYER_REPLACE_CARDS whose payload is a
 * LocalAllowReplaceCardsData holding the switchOn flag. The constructor is private, so create is
 * the only way to obtain one. create returns it as a plain LocalMessageRequest.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalAllowReplaceCardsData;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_ALLOW_PLAYER_REPLACE_CARDS;

public class LocalAllowPlayerReplaceCardsRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(boolean switchOn) {
        return new LocalAllowPlayerReplaceCardsRequest(LOCAL_ALLOW_PLAYER_REPLACE_CARDS, switchOn);
    }

    private LocalAllowPlayerReplaceCardsRequest(LocalRequestType   requestType, boolean switchOn) {
        super(LOCAL_ALLOW_PLAYER_REPLACE_CARDS, new LocalAllowReplaceCardsData(switchOn));
    }
}
