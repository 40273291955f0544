/*
 * Jackson fills this holder from the RemoteConfig key of a server reply; besides the getter, it
 * has a setter so other code can fill or replace the payload after parsing.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RemoteConfigData;

/**
 * The Remote Config parameter, read as {"Response":"RemoteConfig","RemoteConfig":{…}}.
 */
public class RemoteConfigResponse extends MessageResponse {

    @JsonProperty("RemoteConfig")
    private RemoteConfigData data;

    public RemoteConfigData getData() {
        return data;
    }

    /**
     * Overwrites whatever was parsed; passing null clears it.
     */
    public void setData(RemoteConfigData data) {
        this.data = data;
    }
}
