package com.melsaro.mobilepoker.ui.shop;

import static org.junit.Assert.assertFalse;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.dialogs.BuyCurrencyPackageDialog;
import com.melsaro.mobilepoker.ui.shop.chat_bubbles.BuyChatBubblesActivity;
import com.melsaro.mobilepoker.ui.shop.chat_bubbles.ChatBubbleInfoDialog;
import com.melsaro.mobilepoker.ui.shop.emoticons.BuyEmoticonActivity;
import com.melsaro.mobilepoker.ui.shop.emoticons.EmoticonInfoDialog;
import com.melsaro.mobilepoker.ui.shop.emotikens.BuyEmotikenPackageDialog;
import com.melsaro.mobilepoker.ui.shop.emotikens.BuyEmotikensActivity;
import com.melsaro.mobilepoker.ui.shop.ring_chips.BuyRingChipsActivity;
import com.melsaro.mobilepoker.ui.shop.tickets.BuyTicketDialog;
import com.melsaro.mobilepoker.ui.shop.tickets.BuyTicketsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop, signed in to the stand-in game server: each of its items opens its buy screen, and an
 * item's buy or info button there opens its purchase dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    private LoggedInSession session;

    @Before
    public void signIn() throws Exception {
        session = new LoggedInSession();
    }

    @After
    public void close() throws Exception {
        session.close();
    }

    @Test
    public void shopItemsOpenTheirBuyScreens() throws Exception {
        ShopActivity shop = session.open(ShopActivity.class);
        Class<?>[] screens = {BuyEmotikensActivity.class, BuyTicketsActivity.class, BuyRingChipsActivity.class,
                BuyEmoticonActivity.class, BuyChatBubblesActivity.class};
        for (int i = 0; i < screens.length; i++) {
            session.drainStarted();
            session.clickItem(shop.getRootView(), R.id.shopItemsRecyclerView, i, R.id.shop_item_buy_button);
            assertFalse(session.openStarted(screens[i].asSubclass(androidx.fragment.app.FragmentActivity.class)).isFinishing());
        }
    }

    @Test
    public void buyButtonsOpenThePurchaseDialogs() throws Exception {
        BuyEmotikensActivity emotikens = session.open(BuyEmotikensActivity.class);
        session.clickItem(emotikens.getRootView(), R.id.itemsRecyclerView, 0, R.id.buyButton);
        session.showing(emotikens, BuyEmotikenPackageDialog.class);

        BuyTicketsActivity tickets = session.open(BuyTicketsActivity.class);
        session.clickItem(tickets.getRootView(), R.id.ticketsRecyclerView, 0, R.id.buyButton);
        session.showing(tickets, BuyTicketDialog.class);

        BuyRingChipsActivity ringChips = session.open(BuyRingChipsActivity.class);
        session.clickItem(ringChips.getRootView(), R.id.ringChipPackagesRecyclerView, 0, R.id.buyButton);
        session.showing(ringChips, BuyCurrencyPackageDialog.class);

        BuyEmoticonActivity emoticons = session.open(BuyEmoticonActivity.class);
        session.clickItem(emoticons.getRootView(), R.id.itemsRecyclerView, 0, R.id.statusImageView);
        session.showing(emoticons, EmoticonInfoDialog.class);

        BuyChatBubblesActivity chatBubbles = session.open(BuyChatBubblesActivity.class);
        session.clickItem(chatBubbles.getRootView(), R.id.chatBubbleItemsRecyclerView, 0, R.id.item_bubble_status_ImageView);
        session.showing(chatBubbles, ChatBubbleInfoDialog.class);
    }
}
