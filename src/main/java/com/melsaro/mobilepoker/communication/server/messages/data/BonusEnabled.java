/*
 * Pairs a currency id with a flag saying whether it is enabled, bound to the Currency and Enabled
 * keys. The JSON key Currency fills the field named currencyId.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BonusEnabled implements Serializable {

    @JsonProperty(value = "Currency")
    private int currencyId;
    @JsonProperty(value = "Enabled")
    private boolean enabled;

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
