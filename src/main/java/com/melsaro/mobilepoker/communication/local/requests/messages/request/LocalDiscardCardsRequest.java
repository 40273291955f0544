package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.core.data.BaseObject;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_DISCARD_CARDS_MESSAGE;

/**
 * Local POJO class for UI to API communication carrying discard cards data.
 */
public class LocalDiscardCardsRequest extends LocalMessageRequest {

    /**
     * Bundles table id, hand number and replaceNone into LocalDiscardCardsData, in the same order
     * as that constructor's arguments. The public constructor also accepts any type and payload.
     */
    public static LocalDiscardCardsRequest create(int tableId, int handNumber, boolean replaceNone) {
        return new LocalDiscardCardsRequest(LOCAL_DISCARD_CARDS_MESSAGE, new LocalDiscardCardsData(tableId, handNumber, replaceNone));
    }

    public LocalDiscardCardsRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }
}
