package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;

import java.util.ArrayList;

/**
 * Payload of the "RAFBonuses" message, read from the key of that name. Null when the key is absent.
 */
public class RAFBonusesResponse extends MessageResponse {

    @JsonProperty("RAFBonuses")
    private ArrayList<RAFBonusData> data;

    public ArrayList<RAFBonusData> getData() {
        return data;
    }
}
