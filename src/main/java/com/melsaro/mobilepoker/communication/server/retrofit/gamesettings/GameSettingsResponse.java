/*
 * Filled by Jackson from the settings reply. Each field is bound to a JSON key by its JsonProperty
 * name, and every one of those names differs from the Java field name. The class offers only
 * getters.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.gamesettings;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinsInfoData;

import java.util.List;

/**
 * Reply to the game settings call: the same settings, skin, emoticons, casinos and currencies the
 * socket pushes after login, fetched before it.
 */
public class GameSettingsResponse {

    /**
     * Jackson matches the quoted key, not the field name, so renaming the field changes nothing on
     * the wire.
     */
    @JsonProperty("globalSettings")
    private SettingsData settingsData;

    @JsonProperty("skinInfo")
    private SkinsInfoData skinsInfoData;

    /**
     * A key absent from the JSON leaves its field null; no empty list is created in its place.
     */
    @JsonProperty("emoticonInfo")
    private List<EmoticonInfoData> emoticonInfoDataList;

    @JsonProperty("casinoInfo")
    private List<CasinoInfoData> casinoInfoList;

    @JsonProperty("currenciesInfo")
    private List<CurrencyData> currenciesInfoList;

    public SettingsData getSettingsData() {
        return settingsData;
    }

    public SkinsInfoData getSkinsInfoData() {
        return skinsInfoData;
    }

    public List<EmoticonInfoData> getEmoticonInfoDataList() {
        return emoticonInfoDataList;
    }

    public List<CasinoInfoData> getCasinoInfoList() {
        return casinoInfoList;
    }

    public List<CurrencyData> getCurrenciesInfoList() {
        return currenciesInfoList;
    }
}
