/*
 * Jackson model of one state inside a country, holding its name and code; both stay null when the
 * reply omits them.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.countries;

import com.fasterxml.jackson.annotation.JsonProperty;

public class State {

    @JsonProperty("Name")
    private String name;
    @JsonProperty("Code")
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

}
