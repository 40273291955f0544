package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One game variant offered by the server's table filters.
 */
public class GameVariant implements Serializable {

    @JsonProperty("Variant")
    private int variant;

    public int getVariant() {
        return variant;
    }
}
