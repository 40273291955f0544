/*
 * Language controller that does nothing: init and initView are empty, and every translation lookup
 * returns null.
 */
package com.melsaro.mobilepoker.ui.login;

import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;

/**
 * Language controller that does nothing.
 */
public class NullLanguageController extends LanguageController {

    @Override
    public void init() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public String getStringTranslation(TranslatableData[] translatableDatas) {
        return null;
    }
}
