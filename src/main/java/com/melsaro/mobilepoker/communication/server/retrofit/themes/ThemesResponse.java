/*
 * Extracts the theme list from a reply whose Themes key holds a nested wrapper object.
 */
package com.melsaro.mobilepoker.communication.server.retrofit.themes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class ThemesResponse extends BaseObject {

    @JsonProperty("Themes")
    private PokerThemes data;

    /**
     * Returns an empty list if either the wrapper or its inner list is null; otherwise returns the
     * inner list itself.
     */
    public List<PokerTheme> getData() {
        if (data == null || data.getData() == null) {
            return new ArrayList<>();
        }
        return data.getData();
    }
}
