package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Whether the points of one currency are shown. The server sends "Show"; a missing key hides them.
 */
public class HideShowPointsData implements Serializable {

    @JsonProperty("Id")
    private int currencyId;

    @JsonProperty("Show")
    private boolean show;

    public int getCurrencyId() {
        return currencyId;
    }

    public boolean isHide() {
        return !show;
    }
}
