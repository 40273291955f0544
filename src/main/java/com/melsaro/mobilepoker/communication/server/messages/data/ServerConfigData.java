/*
 * Holds the server address and skin name read from JSON; serverHttp starts as an empty string, not
 * null, and the ping interval (1000) and platform version (3) are fixed constants, not read from
 * the data.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ServerConfigData implements Serializable {

    @JsonProperty("serverHttp")
    String serverHttp = "";

    @JsonProperty("skinName")
    String skinName;

    public String getServerHttp() {
        return serverHttp;
    }

    public String getSkinName() {
        return skinName;
    }

    public void setServerHttp(String serverHttp) {
        this.serverHttp = serverHttp;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public int getServerPingInterval() {
        return 1000;
    }

    public int getPlatformVersion() {
        return 3;
    }
}
