/*
 * One theme entry from the themes list, filled by Jackson through its annotated private fields.
 * Only id, name and the payout schedules have setters. The rakeback limit and both flags are
 * read-only and receive values only through deserialization.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TrbTheme {

    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("payoutSchedules")
    private List<PayoutSchedule> payoutScheduleList;

    /**
     * maxRakebackPercentage is a double, unlike the int percentages in the insights reply.
     */
    @JsonProperty("maxRakebackPercentage")
    private double maxRakebackPercentage;

    /**
     * Exposed through hasUnpaidRakebackHistory(), with no setter.
     */
    @JsonProperty("hasUnpaidRakebackHistory")
    private boolean hasUnpaidRakebackHistory;

    @JsonProperty("isActive")
    private boolean isActive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * When the payoutSchedules key was missing, each call returns a new empty list. Callers can
     * then iterate without a null check, but anything added to that list is not kept.
     */
    public List<PayoutSchedule> getPayoutScheduleList() {
        if (payoutScheduleList == null) {
            return new ArrayList<>();
        }
        return payoutScheduleList;
    }

    public void setPayoutScheduleList(List<PayoutSchedule> payoutScheduleList) {
        this.payoutScheduleList = payoutScheduleList;
    }

    public double getMaxRakebackPercentage() {
        return maxRakebackPercentage;
    }

    public boolean hasUnpaidRakebackHistory() {
        return hasUnpaidRakebackHistory;
    }

    public boolean isActive() {
        return isActive;
    }
}
