/*
 * Reply for the themes call: Jackson fills the list from the trbThemes key, and the getter returns
 * a fresh empty list when that key was absent or null.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TrbThemesResponse {

    @JsonProperty("trbThemes")
    private List<TrbTheme> trbThemeList;

    public List<TrbTheme> getTrbThemeList() {
        if (trbThemeList == null) {
            return new ArrayList<>();
        }
        return trbThemeList;
    }
}
