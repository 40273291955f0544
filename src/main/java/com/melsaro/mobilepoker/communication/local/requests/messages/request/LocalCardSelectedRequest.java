package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.core.data.BaseObject;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_CARD_SELECTED;

public class LocalCardSelectedRequest extends LocalMessageRequest {

    public LocalCardSelectedRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }

    /**
     * Wraps a card's index and whether it is now selected or deselected, so one request type serves
     * both directions of the toggle.
     */
    public static LocalCardSelectedRequest create(int index, boolean isSelected) {
        return new LocalCardSelectedRequest(LOCAL_CARD_SELECTED, new LocalCardSelectedData(index, isSelected));
    }
}
