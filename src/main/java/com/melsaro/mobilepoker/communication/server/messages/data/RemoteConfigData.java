package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.response.AppUpdateResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinColorsResponse;

/**
 * The parts of the Remote Config parameter. The server config is always needed; skin colours and
 * the app update stay null when their keys are missing.
 */
public class RemoteConfigData {

    @JsonProperty("ServerConfigResponse")
    private ServerConfigResponse serverConfig;

    @JsonProperty("SkinColorsResponse")
    private SkinColorsResponse skinColors;

    @JsonProperty("AppUpdateResponse")
    private AppUpdateResponse appUpdate;

    public ServerConfigResponse getServerConfig() {
        return serverConfig;
    }

    public void setServerConfig(ServerConfigResponse serverConfig) {
        this.serverConfig = serverConfig;
    }

    public SkinColorsResponse getSkinColors() {
        return skinColors;
    }

    public AppUpdateResponse getAppUpdate() {
        return appUpdate;
    }
}
