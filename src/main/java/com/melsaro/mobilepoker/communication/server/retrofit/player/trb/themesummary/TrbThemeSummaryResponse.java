/*
 * Jackson-mapped summary for one theme: rate figures, rake paid, expected rakeback, a currency
 * code and a list of history entries. The success flag defaults to true. currencyData is not read
 * from JSON and must be attached by the caller.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;

import java.util.ArrayList;
import java.util.List;

public class TrbThemeSummaryResponse {

    /**
     * Initialised to true, so a reply without a Success key counts as successful and only an
     * explicit false turns it off. The key is capitalised, unlike the camelCase keys below.
     */
    @JsonProperty("Success")
    private boolean isRequestSuccessful = true;

    @JsonProperty("rakebackHistory")
    private List<RakebackHistory> rakebackHistoryList;

    @JsonProperty("themeId")
    private int themeId;

    @JsonProperty("vpipPercentage")
    private int vpipPercentage;

    /**
     * This multiplier belongs to the whole summary; each RakebackHistory entry carries its own.
     */
    @JsonProperty("multiplier")
    private double multiplier;

    @JsonProperty("trbPercentage")
    private int trbPercentage;

    @JsonProperty("rakePaid")
    private long rakePaid;

    @JsonProperty("expectedRakeback")
    private long expectedRakeback;

    @JsonProperty("currency")
    private int currency;

    /**
     * Not bound to JSON; it remains null until setCurrencyData is called.
     */
    private CurrencyData currencyData;

    public boolean isRequestSuccessful() {
        return isRequestSuccessful;
    }

    public int getThemeId() {
        return themeId;
    }

    public int getVpipPercentage() {
        return vpipPercentage;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public int getTrbPercentage() {
        return trbPercentage;
    }

    public long getRakePaid() {
        return rakePaid;
    }

    public long getExpectedRakeback() {
        return expectedRakeback;
    }

    public int getCurrency() {
        return currency;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    /**
     * A missing rakebackHistory key yields a new empty list on each call, so UI code can show an
     * empty history without a null check.
     */
    public List<RakebackHistory> getRakebackHistoryList() {
        if (rakebackHistoryList == null) {
            return new ArrayList<>();
        }
        return rakebackHistoryList;
    }
}
