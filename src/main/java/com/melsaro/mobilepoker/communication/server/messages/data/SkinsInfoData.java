package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The skin block {"SkinSettings": {...}}: the payload of the SkinsInfo message and the skinInfo
 * key of the game settings reply.
 */
public class SkinsInfoData implements Serializable {

    @JsonProperty("SkinSettings")
    private SkinSettingsData skinSettingsData;

    public SkinSettingsData getSkinSettingsData() {
        return skinSettingsData;
    }
}
