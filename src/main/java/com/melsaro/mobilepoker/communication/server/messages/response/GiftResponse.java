package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

import java.util.ArrayList;

/**
 * Payload of the "Gifts" message, read from the key of that name. Null when the key is absent.
 */
public class GiftResponse extends MessageResponse {

    @JsonProperty("Gifts")
    private ArrayList<GiftData> data;

    public ArrayList<GiftData> getData() {
        return data;
    }
}
