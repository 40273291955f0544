/*
 * Maps the ServerConfig JSON object into ServerConfigData. The field is package-private and has a
 * setter, so code other than Jackson can also assign it.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfigData;
import com.melsaro.mobilepoker.core.data.BaseObject;

public class ServerConfigResponse extends BaseObject {

    @JsonProperty("ServerConfig")
    ServerConfigData data;

    public ServerConfigData getData() {
        return data;
    }

    public void setData(ServerConfigData data) {
        this.data = data;
    }
}
