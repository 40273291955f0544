/*
 * Builds a LOCAL_CUSTOMIZE_SKIN_MESSAGE request whose LocalCustomizeSkinData pairs one
 * CustomizeSkinCategory with a name.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;

/**
 * Reports one skin part the player picked, so the preview can redraw it.
 */
public class LocalCustomizeSkinRequest extends LocalMessageRequest {

    /**
     * For the two size categories the name holds a size rather than an asset name, as
     * LocalCustomizeSkinData documents; this class passes it through without checking it.
     */
    private LocalCustomizeSkinRequest(LocalCustomizeSkinData.CustomizeSkinCategory category, String name) {
        super(LocalRequestType.LOCAL_CUSTOMIZE_SKIN_MESSAGE, new LocalCustomizeSkinData(category, name));
    }

    /**
     * Factory returning the base type; it makes one request for each picked part.
     */
    public static LocalMessageRequest create(LocalCustomizeSkinData.CustomizeSkinCategory category, String name) {
        return new LocalCustomizeSkinRequest(category, name);
    }
}
