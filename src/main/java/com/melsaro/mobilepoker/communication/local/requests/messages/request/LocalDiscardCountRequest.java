package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.core.data.BaseObject;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_DISCARD_COUNT_MESSAGE;

/**
 * Local POJO class for UI to API communication carrying discard card count data.
 */
public class LocalDiscardCountRequest extends LocalMessageRequest {

    /**
     * count is passed on as given, so a negative value is not rejected here. Through this
     * factory, LOCAL_DISCARD_COUNT_MESSAGE always pairs with LocalDiscardCardCountData.
     */
    public static LocalDiscardCountRequest create(int count) {
        return new LocalDiscardCountRequest(LOCAL_DISCARD_COUNT_MESSAGE, new LocalDiscardCardCountData(count));
    }

    public LocalDiscardCountRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }
}
