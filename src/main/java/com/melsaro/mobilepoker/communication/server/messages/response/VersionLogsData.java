package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;

import java.util.List;

/**
 * The version change logs from Remote Config, read as {"Response":"VersionLogs","VersionLogs":[…]}.
 * The list stays null when the key is missing.
 */
public class VersionLogsData extends MessageResponse {

    @JsonProperty("VersionLogs")
    private List<VersionLog> data;

    public List<VersionLog> getData() {
        return data;
    }
}
