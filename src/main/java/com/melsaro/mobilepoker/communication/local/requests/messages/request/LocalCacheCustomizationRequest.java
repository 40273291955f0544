/*
 * Builds a LOCAL_CACHE_CUSTOMIZATION request that carries the given CustomizedSettingsData object
 * itself as its payload, with no wrapper data class.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;

/**
 * Hands the saved button customization to the controllers, which keep it in memory.
 */
public class LocalCacheCustomizationRequest extends LocalMessageRequest {

    /**
     * Private, so the type constant and the payload are paired only here, and a caller of create
     * cannot send the settings under another type.
     */
    private LocalCacheCustomizationRequest(CustomizedSettingsData customizedSettingsData) {
        super(LocalRequestType.LOCAL_CACHE_CUSTOMIZATION, customizedSettingsData);
    }

    /**
     * Static factory, typed as the base request class.
     */
    public static LocalMessageRequest create(CustomizedSettingsData customizedSettingsData) {
        return new LocalCacheCustomizationRequest(customizedSettingsData);
    }
}
