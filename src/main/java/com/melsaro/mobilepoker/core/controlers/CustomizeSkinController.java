/*
 * Passes each local skin customization request straight through to the callback, with no checks
 * and no stored state.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalCustomizeSkinData;

public class CustomizeSkinController extends DefaultController<CustomizeSkinCallback> {


    @Override
    protected void handleCustomizeSkin(LocalCustomizeSkinData data) {
        dispatchData(callback -> callback.parameterChanged(data));
    }
}
