/*
 * Holds one rakeback level bound from Name and Level and turns the level number into a colour.
 * getColor picks a colour resource with colorOf and resolves it through ContextCompat, which
 * returns the colour int for the given context.
 */
package com.melsaro.mobilepoker.communication.server.messages.enums;

import android.content.Context;
import androidx.core.content.ContextCompat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;

import java.io.Serializable;

/**
 * One rakeback level. Its colour follows the level: basic, bronze, silver, gold, platinum, then
 * diamond for every higher level.
 */
public class RakebackLevel implements Serializable {

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Level")
    private int level;

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getColor(Context context) {
        return ContextCompat.getColor(context, colorOf(level));
    }

    private static int colorOf(int level) {
        switch (level) {
            case 0:
                return R.color.rakeback_basic_color;
            case 1:
                return R.color.rakeback_bronze_color;
            case 2:
                return R.color.rakeback_silver_color;
            case 3:
                return R.color.rakeback_gold_color;
            case 4:
                return R.color.rakeback_platinum_color;
            // Catches every value not listed, so level 5 or 9 gets the diamond colour, and so does
            // a negative level such as -1.
            default:
                return R.color.rakeback_diamond_color;
        }
    }
}
