/*
 * Holds the Settings reply and, on each read, rebuilds the per-currency stake list from a JSON
 * string stored inside SettingsData.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyStakesInfo;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsResponse extends MessageResponse {
    @JsonProperty("Settings")
    private SettingsData settingsData;

    /**
     * Every call re-parses the stake filter string and overwrites the stakes info, so later edits
     * to that list are lost on the next call. If settingsData was never set, this throws a
     * NullPointerException.
     */
    public SettingsData getSettingsData() {
        settingsData.setStakesInfo(extractStakesFromJson());
        return settingsData;
    }

    /**
     * Reads the stake filter setting as JSON text, takes its PerCurrency object, and converts each
     * value, one per currency key, into a CurrencyStakesInfo through JsonUtil. For example, an
     * object with two currency keys yields a two-element list.
     */
    private List<CurrencyStakesInfo> extractStakesFromJson() {
        List<CurrencyStakesInfo> stakesInfo = new ArrayList<>();

        try {
            JSONObject mainObj = new JSONObject(settingsData.getStakeFilterSetting());
            // Stakes keyed by currency
            JSONObject stakesPerCurrency = new JSONObject(mainObj.get("PerCurrency").toString());

            @SuppressWarnings("unchecked") final Iterator<String> iterator = stakesPerCurrency.keys();
            while (iterator.hasNext()) {
                stakesInfo.add(JsonUtil.fromJson(stakesPerCurrency.getString(iterator.next()), CurrencyStakesInfo.class));
            }

        } catch (JSONException e) {
            // A JSONException is printed rather than rethrown, so the method returns whatever
            // entries were added before the failure, or an empty list if PerCurrency is missing.
            e.printStackTrace();
        }
        return stakesInfo;
    }

    public void setSettingsData(SettingsData settingsData) {
        this.settingsData = settingsData;
    }
}
