package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;

/**
 * Payload of the "MemberProfile" message, read from the key of that name. Null when the key is absent.
 */
public class MemberProfileResponse extends MessageResponse {

    @JsonProperty("MemberProfile")
    private MemberProfileMessageData data;

    public MemberProfileMessageData getData() {
        return data;
    }
}
