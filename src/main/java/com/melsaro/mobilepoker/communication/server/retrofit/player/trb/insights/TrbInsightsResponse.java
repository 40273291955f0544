/*
 * Jackson-mapped holder for the insights reply. Each field is bound through @JsonProperty to the
 * JSON key of the same name and exposed by a plain getter and setter. A key absent from the JSON
 * leaves its field at zero.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.trb.insights;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TrbInsightsResponse {

    @JsonProperty("totalHands")
    private int totalHands;

    @JsonProperty("averageVpipPercent")
    private int averageVpipPercent;

    /**
     * totalTrb is the only double here; the two percentage fields and totalHands are whole ints.
     */
    @JsonProperty("totalTrb")
    private double totalTrb;

    @JsonProperty("avgRakebackPercent")
    private int avgRakebackPercent;

    /**
     * A numeric currency code, not a name; nothing in this class turns it into a currency object.
     */
    @JsonProperty("currency")
    private int currency;

    public int getTotalHands() {
        return totalHands;
    }

    public void setTotalHands(int totalHands) {
        this.totalHands = totalHands;
    }

    public int getAverageVpipPercent() {
        return averageVpipPercent;
    }

    public void setAverageVpipPercent(int averageVpipPercent) {
        this.averageVpipPercent = averageVpipPercent;
    }

    public double getTotalTrb() {
        return totalTrb;
    }

    public void setTotalTrb(double totalTrb) {
        this.totalTrb = totalTrb;
    }

    public int getAvgRakebackPercent() {
        return avgRakebackPercent;
    }

    public void setAvgRakebackPercent(int avgRakebackPercent) {
        this.avgRakebackPercent = avgRakebackPercent;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }
}
