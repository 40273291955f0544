package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCreateDemoTableData;

import static com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType.LOCAL_DEMO_TABLE_MESSAGE;

public class LocalCreateDemoTableRequest extends LocalMessageRequest {

    /**
     * The demo table type is a plain int passed into LocalCreateDemoTableData without any check.
     * Only create() can build this request.
     */
    public static LocalMessageRequest create(int demoTableType) {
        return new LocalCreateDemoTableRequest(LOCAL_DEMO_TABLE_MESSAGE, demoTableType);
    }

    private LocalCreateDemoTableRequest(LocalRequestType requestType, int demoTableType) {
        super(requestType, new LocalCreateDemoTableData(demoTableType));
    }
}
