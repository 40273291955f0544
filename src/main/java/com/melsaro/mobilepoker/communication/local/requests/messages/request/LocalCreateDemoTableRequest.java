package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCreateDemoTableData;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_DEMO_TABLE_MESSAGE;

public class LocalCreateDemoTableRequest extends LocalMessageRequest {

    /**
     * The profile id is a plain int passed into LocalCreateDemoTableData without any check.
     * Only create() can build this request.
     */
    public static LocalMessageRequest create(int myProfileId) {
        return new LocalCreateDemoTableRequest(LOCAL_DEMO_TABLE_MESSAGE, myProfileId);
    }

    private LocalCreateDemoTableRequest(LocalRequestType requestType, int myProfileId) {
        super(requestType, new LocalCreateDemoTableData(myProfileId));
    }
}
