/*
 * Notifies listeners that a skin customization parameter changed.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;

public interface CustomizeSkinCallback extends Callback {
    void parameterChanged(LocalCustomizeSkinData data);
}
