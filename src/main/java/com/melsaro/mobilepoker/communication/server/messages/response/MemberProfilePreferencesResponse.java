package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;

/**
 * Payload of the "MemberPreference" message, read from the key of that name. Null when the key is absent.
 */
public class MemberProfilePreferencesResponse extends MessageResponse {

    @JsonProperty("MemberPreference")
    private MemberProfilePreferencesMessageData data;

    public MemberProfilePreferencesMessageData getData() {
        return data;
    }
}
