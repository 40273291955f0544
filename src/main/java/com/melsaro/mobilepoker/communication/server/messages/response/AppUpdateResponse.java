/*
 * Holds a reply whose AppUpdate JSON object is mapped into AppUpdateData. The field stays null if
 * that key is absent, and the setter allows it to be filled or replaced after parsing.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.core.data.BaseObject;

public class AppUpdateResponse extends BaseObject {

    @JsonProperty("AppUpdate")
    private AppUpdateData data;

    public AppUpdateData getData() {
        return data;
    }

    public void setData(AppUpdateData data) {
        this.data = data;
    }
}
