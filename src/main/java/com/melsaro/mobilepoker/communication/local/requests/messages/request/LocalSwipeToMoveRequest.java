/*
 * Creates the message that reports the table swipe status as a single boolean.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.core.data.BaseObject;

public class LocalSwipeToMoveRequest extends LocalMessageRequest {

    /**
     * Returns the concrete subtype rather than LocalMessageRequest.
     */
    public static LocalSwipeToMoveRequest create(boolean status) {
        return new LocalSwipeToMoveRequest(LocalRequestType.LOCAL_TABLE_SWIPE_STATUS_MESSAGE,
                new LocalSwipeToMoveData(status));
    }

    /**
     * This constructor is public, so a caller can pair any type with any data instead of going
     * through create.
     */
    public LocalSwipeToMoveRequest(LocalRequestType type, BaseObject data) {
        super(type, data);
    }

}
