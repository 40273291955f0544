/*
 * Turns the server settings and skin settings into yes/no answers about which shop sections to
 * show. Each getter reads the held objects when it is called, and nothing is cached here. Several
 * shop names map to settings with other names.
 */
package com.melsaro.mobilepoker.ui.shop;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonRedirectButton;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;

import java.util.List;

/**
 * What the shop offers, read from the server settings (Enable* flags, WebShopCurrency) and the
 * skin settings (emoticon redirect buttons).
 */
public class ShopConfig {

    private final SkinSettingsData skinSettingsData;
    private final SettingsData settingsData;

    /**
     * Neither argument is checked here; the getters use settingsData and skinSettingsData when
     * they are called.
     */
    public ShopConfig(SkinSettingsData skinSettingsData, SettingsData settingsData) {
        this.skinSettingsData = skinSettingsData;
        this.settingsData = settingsData;
    }

    public boolean isShowBuyVirtualCurrency() {
        return settingsData.isEnableEmotikens();
    }

    public boolean isShowBuyTickets() {
        return settingsData.isEnableTickets();
    }

    /**
     * Ring chips follow the currency-packages flag, not a flag of their own.
     */
    public boolean isShowBuyRingChips() {
        return settingsData.isEnableCurrencyPackages();
    }

    public boolean isShowBuyEmoticons() {
        return settingsData.isEnableEmojis();
    }

    /**
     * Chat bubbles follow the shop-goods flag.
     */
    public boolean isShowBuyChatBubbles() {
        return settingsData.isEnableShopGoods();
    }

    public EmotikenCurrencyType getEmotikenCurrencyType() {
        // Unknown WebShopCurrency codes fall back to COINS through getByValue.
        return EmotikenCurrencyType.getByValue(settingsData.getWebShopCurrency());
    }

    public List<EmoticonRedirectButton> getEmoticonRedirectButtons() {
        // The skin settings' own list object is returned, so callers share it with
        // skinSettingsData.
        return skinSettingsData.emoticonRedirectButtons;
    }
}
