/*
 * Builds the shop screen: initControllers creates the ShopUIController and, when the player has a
 * virtual currency, gives it a list of shop entries, each of which opens a purchase screen. The
 * shop config decides which entries appear, always in the same order. Without a virtual currency,
 * updateData is never called and no entries are added.
 */
package com.melsaro.mobilepoker.ui.shop;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.shop.chat_bubbles.BuyChatBubblesActivity;
import com.melsaro.mobilepoker.ui.shop.emoticons.BuyEmoticonActivity;
import com.melsaro.mobilepoker.ui.shop.emotikens.BuyEmotikensActivity;
import com.melsaro.mobilepoker.ui.shop.ring_chips.BuyRingChipsActivity;
import com.melsaro.mobilepoker.ui.shop.tickets.BuyTicketsActivity;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends StockActivity {
    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);

        ShopUIController viewController
                = StockViewController.Factory.create(new ShopUIController(), this);

        CurrencyData virtualCurrency = pokerData.getVirtualCurrency();
        // The whole item list depends on a virtual currency, not only the virtual-currency entry.
        if (virtualCurrency != null) {
            int defaultCurrencyId = pokerData.getDefaultCurrency().getId();
            final int icon;

            // DIAMONDS gets the diamond icon; every other currency type falls back to the coin
            // icon.
            switch (pokerData.getSettings().getShopConfig().getEmotikenCurrencyType()) {

                case DIAMONDS:
                    icon = R.drawable.shop_icon_diamonds;
                    break;
                default:
                    icon = R.drawable.shop_icon_coin;
                    break;
            }

            // The label puts the currency name into the localized "buy" string, and the entry
            // opens BuyEmotikensActivity.
            ShopItem shopItem = new ShopItem(getString(R.string.buy_virtual_currency, virtualCurrency.getName()),
                    icon,
                    BuyEmotikensActivity.class);

            // The virtual-currency entry is offered only when packages exist for the default
            // currency, so an empty package list drops it even if the config allows it.
            viewController.updateData(getShopItems(shopItem,
                    pokerData.getSettings().getShopConfig(),
                    !pokerData.getEmotikenPackagesForCurrency(defaultCurrencyId).isEmpty()));
        }
    }


    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_shop;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.shop);
    }

    /**
     * Entries come in a fixed order: virtual currency, tickets, ring chips, emoticons, chat
     * bubbles. For example, a config showing only tickets and emoticons gives a two-entry list,
     * tickets first. If every flag is off the list is empty.
     */
    private List<ShopItem> getShopItems(ShopItem shopVirtualCurrencyItem, ShopConfig shopConfig, boolean addVirtualCurrencyItem) {
        List<ShopItem> shopItems = new ArrayList<>();

        if (shopConfig.isShowBuyVirtualCurrency() && addVirtualCurrencyItem) {
            shopItems.add(shopVirtualCurrencyItem);
        }

        if (shopConfig.isShowBuyTickets()) {
            shopItems.add(new ShopItem(
                    getString(R.string.buy_tickets),
                    R.drawable.shop_icon_tickets,
                    BuyTicketsActivity.class));
        }

        if (shopConfig.isShowBuyRingChips()) {
            shopItems.add(new ShopItem(
                    getString(R.string.buy_ring_chips),
                    R.drawable.shop_icon_chips,
                    BuyRingChipsActivity.class));
        }

        if (shopConfig.isShowBuyEmoticons()) {
            shopItems.add(new ShopItem(
                    getString(R.string.buy_emoticons),
                    R.drawable.shop_icon_emoji,
                    BuyEmoticonActivity.class));
        }

        if (shopConfig.isShowBuyChatBubbles()) {
            shopItems.add(new ShopItem(
                    getString(R.string.buy_chat_bubbles),
                    R.drawable.shop_icon_chat,
                    BuyChatBubblesActivity.class));
        }

        return shopItems;
    }
}
