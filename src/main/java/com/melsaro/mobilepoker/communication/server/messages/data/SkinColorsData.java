package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Skin colours from Remote Config: button colours by button name.
 */
public class SkinColorsData implements Serializable {

    @JsonProperty("buttonColors")
    HashMap<String, ButtonColorsVariants> buttonColors;
}
