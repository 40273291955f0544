/*
 * Wraps a MemberProfileMessageData in an UPDATE_PROFILE request. Because of @JsonUnwrapped, the
 * profile's fields are written directly into the request JSON object rather than nested under a
 * key.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;

public class UpdateProfileRequest extends MessageRequest {
    @JsonUnwrapped
    MemberProfileMessageData data;

    public UpdateProfileRequest(int requestNumber, MemberProfileMessageData data) {
        super(requestNumber);
        this.data = data;
    }

    /**
     * Convenience factory that fills in the request number. The public constructor also accepts
     * any other number.
     */
    public static UpdateProfileRequest updateProfile(MemberProfileMessageData data) {
        return new UpdateProfileRequest(RequestType.UPDATE_PROFILE.getValue(), data);
    }
}
