/*
 * Holds the rakeback levels of one currency as a list of RakebackLevel, bound from the Levels key
 * together with the numeric currency code.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;

import java.io.Serializable;
import java.util.List;

/**
 * The rakeback levels of one currency, from the settings.
 */
public class RakebackLevelStructure implements Serializable {

    /**
     * Kept in JSON array order; nothing here sorts the levels by their Level number.
     */
    @JsonProperty("Levels")
    private List<RakebackLevel> rakebackLevelList;

    @JsonProperty("Currency")
    private int currency;

    public List<RakebackLevel> getRakebackLevelList() {
        return rakebackLevelList;
    }

    public int getCurrency() {
        return currency;
    }
}
