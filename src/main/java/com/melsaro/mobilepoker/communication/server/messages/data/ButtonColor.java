/*
 * Describes the start, end and text colors of a button. Each color may come from the server as a
 * color string or be set locally as an int. A getter prefers the server string when one is
 * present, parses it once with Color.parseColor and caches the result. Otherwise it returns the
 * local value.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.graphics.Color;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class ButtonColor {

    @JsonProperty(value = "start")
    private String start;
    @JsonProperty(value = "end")
    private String end;
    @JsonProperty(value = "text")
    private String text;

    /**
     * Parsed server colors, where 0 means not parsed yet.
     */
    private int serverStartColor;
    private int serverEndColor;
    private int serverTextColor;

    /**
     * Local colors, used only when the matching server string is null or empty.
     */
    private int startColor;
    private int endColor;
    private int textColor;


    public ButtonColor() {
    }

    public void setColorStart(int startColor) {
        this.startColor = startColor;
    }

    public void setColorEnd(int endColor) {
        this.endColor = endColor;
    }

    public void setColorText(int textColor) {
        this.textColor = textColor;
    }

    public int getColorStart() {
        if (TextUtils.isEmpty(this.start)) {
            return startColor;
        }
        // A color that parses to 0, such as "#00000000", is never treated as cached and is parsed
        // again on each call.
        if (serverStartColor != 0) {
            return serverStartColor;
        }
        // parseColor throws IllegalArgumentException for a string it cannot read, for example
        // "blue-ish". That exception reaches the caller.
        return serverStartColor = Color.parseColor(start);
    }

    public int getColorEnd() {
        if (TextUtils.isEmpty(this.end)) {
            return endColor;
        }
        if (serverEndColor != 0) {
            return serverEndColor;
        }
        return serverEndColor = Color.parseColor(end);
    }

    public int getColorText() {
        if (TextUtils.isEmpty(this.text)) {
            return textColor;
        }
        if (serverTextColor != 0) {
            return serverTextColor;
        }
        return serverTextColor = Color.parseColor(text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ButtonColor that = (ButtonColor) o;
        // Compares the strings and local colours; the parsed-value cache is derived from them.
        return startColor == that.startColor && endColor == that.endColor && textColor == that.textColor && Objects.equals(start, that.start) && Objects.equals(end, that.end) && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal objects get the same hash.
        return Objects.hash(start, end, text, startColor, endColor, textColor);
    }
}
