/*
 * Builds a LOCAL_SHOW_EMPTY_SEATS_MESSAGE request holding one show flag in
 * LocalShowEmptySeatsData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalShowEmptySeatsData;

/**
 * Shows or hides the empty seats at the tables.
 */
public class LocalShowEmptySeatsRequest extends LocalMessageRequest {

    /**
     * No table id is carried, so this request does not limit the flag to one table; true shows the
     * seats and false hides them.
     */
    private LocalShowEmptySeatsRequest(boolean show) {
        super(LocalRequestType.LOCAL_SHOW_EMPTY_SEATS_MESSAGE, new LocalShowEmptySeatsData(show));
    }

    /**
     * Factory returning the base type.
     */
    public static LocalMessageRequest create(boolean show) {
        return new LocalShowEmptySeatsRequest(show);
    }
}
