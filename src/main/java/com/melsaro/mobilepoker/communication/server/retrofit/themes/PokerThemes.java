package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The "Themes" object of the themes reply; its list sits under "items".
 */
public class PokerThemes {

    @JsonProperty("items")
    private List<PokerTheme> data;

    public List<PokerTheme> getData() {
        return data;
    }
}
