/*
 * Plain bean for a member status record read and written by Jackson. Each field is bound to a
 * capitalised JSON key by its @JsonProperty name, and public getters and setters expose it.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MemberTrbStatusData implements Serializable {

    @JsonProperty("Name")
    private String name;

    /**
     * Currency is a bare int code; nothing in this class maps it to a currency.
     */
    @JsonProperty("Currency")
    private int currency;

    /**
     * Rake and Vpip are whole numbers and Multiplier is the only fractional field. A missing JSON
     * key leaves the Java default: 0, 0L, 0.0, or null for Name.
     */
    @JsonProperty("Rake")
    private long rake;

    @JsonProperty("Vpip")
    private long vpip;

    @JsonProperty("Multiplier")
    private double multiplier;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public long getRake() {
        return rake;
    }

    public void setRake(long rake) {
        this.rake = rake;
    }

    public long getVpip() {
        return vpip;
    }

    public void setVpip(long vpip) {
        this.vpip = vpip;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }
}
