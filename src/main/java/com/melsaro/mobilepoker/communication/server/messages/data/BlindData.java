/*
 * One row of a blind structure as read from JSON: the blind and ante amounts, the period number,
 * its start offset and a variant code. Each value is bound to its key by @JsonProperty and exposed
 * through plain accessors.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BlindData implements Serializable {

    /**
     * The amounts are long, while period, start offset and variant are int. Any absent key leaves
     * its field at 0.
     */
    @JsonProperty(value = "Ante")
    private long ante;
    @JsonProperty(value = "Blind")
    private long blind;
    @JsonProperty(value = "Period")
    private int period;
    @JsonProperty(value = "PeriodStartMinutes")
    private int periodStartMinutes;
    /**
     * Kept as a raw int; nothing here converts it to a type.
     */
    @JsonProperty(value = "Variant")
    private int variant;

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public long getBlind() {
        return blind;
    }

    public void setBlind(long blind) {
        this.blind = blind;
    }

    public long getAnte() {
        return ante;
    }

    public void setAnte(long ante) {
        this.ante = ante;
    }

    public int getPeriodStartMinutes() {
        return periodStartMinutes;
    }

    public void setPeriodStartMinutes(int periodStartMinutes) {
        this.periodStartMinutes = periodStartMinutes;
    }
}
