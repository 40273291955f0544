package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

/**
 * One skin part the player picked: which part, and the name of the chosen asset or size.
 */
public class LocalCustomizeSkinData extends BaseObject implements Serializable {

    public enum CustomizeSkinCategory {
        CARD_FRONT,
        CARD_BACK,
        TABLE,
        TABLE_BACKGROUND,
        PLAYER_CARD_SIZE,
        TABLE_CARD_SIZE
    }

    private final CustomizeSkinCategory category;
    private final String name;

    public LocalCustomizeSkinData(CustomizeSkinCategory category, String name) {
        this.category = category;
        this.name = name;
    }

    public CustomizeSkinCategory getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
