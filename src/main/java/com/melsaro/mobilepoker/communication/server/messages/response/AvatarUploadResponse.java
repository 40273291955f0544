package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;

/**
 * Payload of the "AvatarUploadResponse" message, read from the key of that name. Null when the key is absent.
 */
public class AvatarUploadResponse extends MessageResponse {

    @JsonProperty("AvatarUploadResponse")
    private AvatarUploadData data;

    public AvatarUploadData getData() {
        return data;
    }
}
