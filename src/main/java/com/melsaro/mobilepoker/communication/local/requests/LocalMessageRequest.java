/*
 * Pairs a request type with a payload object so one value can be handed to each controller; the
 * handler reads both back through the getters, and neither can change after construction.
 */
package com.melsaro.mobilepoker.communication.local.requests;

import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.core.data.BaseObject;

public class LocalMessageRequest extends BaseObject {

    private final BaseObject data;
    private final LocalRequestType localRequestType;

    public LocalMessageRequest(LocalRequestType localRequestType, BaseObject data) {
        this.data = data;
        this.localRequestType = localRequestType;
    }

    public BaseObject getData() {
        return this.data;
    }

    public LocalRequestType getLocalRequestType() {
        return localRequestType;
    }
}
