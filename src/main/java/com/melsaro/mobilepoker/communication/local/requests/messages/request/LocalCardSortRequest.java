/*
 * Wraps a CardSortType in LocalCardSortData and sends it as a LOCAL_CARD_SORT request. The
 * constructor is private, so create is the only entry point and the request type always matches
 * the payload. A null CardSortType is passed through without a check, and create returns the
 * request as a plain LocalMessageRequest.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCardSortData;
import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_CARD_SORT;

public class LocalCardSortRequest extends LocalMessageRequest {

    private LocalCardSortData cardSortData;

    private LocalCardSortRequest(LocalRequestType localRequestType, BaseObject localObject) {
        super(localRequestType, localObject);
    }

    public static LocalMessageRequest create(CardSortType cardSortType) {
        return new LocalCardSortRequest(LOCAL_CARD_SORT, new LocalCardSortData(cardSortType));
    }
}
