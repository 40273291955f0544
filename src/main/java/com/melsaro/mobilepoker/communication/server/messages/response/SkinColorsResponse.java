/*
 * Maps the Colors JSON object into SkinColorsData. Extending BaseObject rather than
 * MessageResponse, it exposes a setter so the value can be assigned after parsing; the value is
 * null until set.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinColorsData;
import com.melsaro.mobilepoker.core.data.BaseObject;

public class SkinColorsResponse extends BaseObject {

    @JsonProperty("Colors")
    private SkinColorsData skinColorsData;

    public void setSkinColorsData(SkinColorsData skinColorsData) {
        this.skinColorsData = skinColorsData;
    }

    public SkinColorsData getSkinColorsData() {
        return skinColorsData;
    }
}
