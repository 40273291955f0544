package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;

import java.util.List;

/**
 * Payload of the "HideShowPoints" message, read from the key of that name. Null when the key is absent.
 */
public class HideShowPointsResponse extends MessageResponse {

    @JsonProperty("HideShowPoints")
    private List<HideShowPointsData> data;

    public List<HideShowPointsData> getData() {
        return data;
    }
}
