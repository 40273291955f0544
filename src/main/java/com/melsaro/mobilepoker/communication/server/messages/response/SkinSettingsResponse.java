/*
 * Maps the SkinSettings JSON object into SkinSettingsData. The field is package-private and has a
 * setter, and it is null when the key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.core.data.BaseObject;

public class SkinSettingsResponse extends BaseObject {

    @JsonProperty("SkinSettings")
    SkinSettingsData data;

    public SkinSettingsData getData() {
        return data;
    }

    public void setData(SkinSettingsData data) {
        this.data = data;
    }
}
