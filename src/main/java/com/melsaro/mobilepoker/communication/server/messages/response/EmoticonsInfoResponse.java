package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;

import java.util.List;

/**
 * Payload of the "EmoticonsInfo" message, read from the key of that name. Null when the key is absent.
 */
public class EmoticonsInfoResponse extends MessageResponse {

    @JsonProperty("EmoticonsInfo")
    private List<EmoticonInfoData> emoticonInfoList;

    public List<EmoticonInfoData> getEmoticonInfoList() {
        return emoticonInfoList;
    }
}
