package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The external points part of a tournament prize.
 */
public class PrizesExternalPointsData implements Serializable {

    @JsonProperty("NumberOfPoints")
    private int numberOfPoints;

    public int getNumberOfPoints() {
        return numberOfPoints;
    }
}
