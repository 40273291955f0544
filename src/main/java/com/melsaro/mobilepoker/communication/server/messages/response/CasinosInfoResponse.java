package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;

import java.util.List;

/**
 * Payload of the "CasinosInfo" message, read from the key of that name. Null when the key is absent.
 */
public class CasinosInfoResponse extends MessageResponse {

    @JsonProperty("CasinosInfo")
    private List<CasinoInfoData> casinoInfoList;

    public List<CasinoInfoData> getCasinoInfoList() {
        return casinoInfoList;
    }
}
