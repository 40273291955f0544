package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

import java.util.List;

/**
 * Payload of the "CurrenciesInfo" message, read from the key of that name. Null when the key is absent.
 */
public class CurrenciesInfoResponse extends MessageResponse {

    @JsonProperty("CurrenciesInfo")
    private List<CurrencyData> currenciesInfoList;

    public List<CurrencyData> getCurrenciesInfoList() {
        return currenciesInfoList;
    }
}
