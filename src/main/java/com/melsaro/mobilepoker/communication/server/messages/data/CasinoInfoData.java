/*
 * Describes one casino entry read from JSON: its name, logo, landing URL and a nested Parameters
 * object holding the values used to build the casino's URL query. All fields are read-only and are
 * null when their key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CasinoInfoData implements Serializable {

    @JsonProperty(value = "Parameters")
    private CasinoInfoParametersData casinoInfoParametersData;
    @JsonProperty(value = "LandingUrl")
    private String landingUrl;
    @JsonProperty(value = "Logo")
    private String logo;
    @JsonProperty(value = "Name")
    private String name;

    public String getName() {
        return name;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getLogo() {
        return logo;
    }

    public CasinoInfoParametersData getCasinoInfoParametersData() {
        return casinoInfoParametersData;
    }
}
