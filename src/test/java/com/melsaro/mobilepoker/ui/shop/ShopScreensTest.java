/*
 * Each test signs in through a new LoggedInSession and drives the shop's activities and their
 * dialogs through the session's helpers. A purchase is checked by its effect on the service's
 * PokerData: buy reads the emotiken and currency-1 balances, taps the dialog's button, then waits
 * until each has moved by the given amount. For emoticons and chat bubbles, showsPurchased then
 * waits for the first row to show the purchased icon and hide its cost. The relog test goes
 * through logout, the launcher and the login screen in the order the app starts them.
 */
package com.melsaro.mobilepoker.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.dialogs.BuyCurrencyPackageDialog;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.shop.chat_bubbles.BuyChatBubblesActivity;
import com.melsaro.mobilepoker.ui.shop.chat_bubbles.ChatBubbleInfoDialog;
import com.melsaro.mobilepoker.ui.shop.emoticons.BuyEmoticonActivity;
import com.melsaro.mobilepoker.ui.shop.emoticons.EmoticonInfoDialog;
import com.melsaro.mobilepoker.ui.shop.emotikens.BuyEmotikenPackageDialog;
import com.melsaro.mobilepoker.ui.shop.emotikens.BuyEmotikensActivity;
import com.melsaro.mobilepoker.ui.shop.ring_chips.BuyRingChipsActivity;
import com.melsaro.mobilepoker.ui.shop.tickets.BuyTicketDialog;
import com.melsaro.mobilepoker.ui.shop.tickets.BuyTicketsActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop, signed in to the stand-in game server: each of its items opens its buy screen, and each
 * item is bought through its purchase dialog there; after a logout and a second sign-in the emotiken
 * packages are each listed once; on a phone's screen each chat bubble's text shows whole beside its
 * status icon.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    /**
     * A new session for each test, so balances and purchases from one test never reach another.
     */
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
        // Ordered as the shop's rows: tapping the buy button of row i must start screens[i];
        // asSubclass throws ClassCastException for an entry that isn't a FragmentActivity.
        Class<?>[] screens = {BuyEmotikensActivity.class, BuyTicketsActivity.class, BuyRingChipsActivity.class,
                BuyEmoticonActivity.class, BuyChatBubblesActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Cleared on every pass, so openStarted only sees the screen this row's tap starts.
            session.drainStarted();
            session.clickItem(shop.getRootView(), R.id.shopItemsRecyclerView, i, R.id.shop_item_buy_button);
            assertFalse(session.openStarted(screens[i].asSubclass(androidx.fragment.app.FragmentActivity.class)).isFinishing());
        }
    }

    @Test
    public void eachShopItemCanBeBought() throws Exception {
        // Read once and checked after the ticket purchase for the ticket's new quantity.
        PokerData data = session.service.getPokerData();
        BuyEmotikensActivity emotikens = session.open(BuyEmotikensActivity.class);
        session.clickItem(emotikens.getRootView(), R.id.itemsRecyclerView, 0, R.id.buyButton);
        // Emotikens go up by 10 and the currency-1 balance down by 100: from 40 and 1000, the wait
        // ends at 50 and 900.
        buy(session.showing(emotikens, BuyEmotikenPackageDialog.class), R.id.emotiken_dialog_buyButton, "the emotikens", 10, -100);

        // The spin&go's ticket costs 10 emotikens, which the dialog shows and the server charges.
        BuyTicketsActivity tickets = session.open(BuyTicketsActivity.class);
        // Row 1 is the ticket bought here; the dialog's cost text is checked before buying.
        session.clickItem(tickets.getRootView(), R.id.ticketsRecyclerView, 1, R.id.buyButton);
        BuyTicketDialog ticket = session.showing(tickets, BuyTicketDialog.class);
        assertEquals("Cost: E10", ((TextView) ticket.requireDialog().findViewById(R.id.costTextView)).getText().toString());
        // Paid in emotikens only, so the currency-1 balance must stay the same.
        buy(ticket, R.id.buyButton, "the ticket", -10, 0);
        // Exactly one of ticket 301 is expected after this single purchase.
        assertEquals(1, data.getTicketForId(301).getQuantity());

        BuyRingChipsActivity ringChips = session.open(BuyRingChipsActivity.class);
        session.clickItem(ringChips.getRootView(), R.id.ringChipPackagesRecyclerView, 0, R.id.buyButton);
        // A ring chip package costs 50 emotikens and adds 1,000 to the currency-1 balance.
        buy(session.showing(ringChips, BuyCurrencyPackageDialog.class), R.id.buy_currency_package_dialog_buy, "the ring chips", -50, 1_000);

        BuyEmoticonActivity emoticons = session.open(BuyEmoticonActivity.class);
        // Emoticons and chat bubbles have no buy button on their rows: tapping the status icon
        // opens an info dialog that holds the buy button.
        session.clickItem(emoticons.getRootView(), R.id.itemsRecyclerView, 0, R.id.statusImageView);
        buy(session.showing(emoticons, EmoticonInfoDialog.class), R.id.emoticon_info_dialog_buy, "the emoticon", -10, 0);
        // Row 0, the one bought, must switch to the purchased state.
        showsPurchased(emoticons.getRootView().findViewById(R.id.itemsRecyclerView), R.id.statusImageView, R.id.costTextView);

        BuyChatBubblesActivity chatBubbles = session.open(BuyChatBubblesActivity.class);
        session.clickItem(chatBubbles.getRootView(), R.id.chatBubbleItemsRecyclerView, 0, R.id.item_bubble_status_ImageView);
        buy(session.showing(chatBubbles, ChatBubbleInfoDialog.class), R.id.buyButton, "the chat bubble", -5, 0);
        showsPurchased(chatBubbles.getRootView().findViewById(R.id.chatBubbleItemsRecyclerView), R.id.item_bubble_status_ImageView, R.id.item_bubble_cost_TextView);
    }

    @Test
    public void emotikenPackagesShowOnceAfterLoggingOutAndSigningInAgain() throws Exception {
        // Logged out in the lobby, the app starts over at the launcher; its login screen signs in again,
        // and the new connection gets the server's packages once more.
        LobbyActivity lobby = session.openLobby(LobbyActivity.class);
        // The logout dialog is shown with no arguments, and its logout button is tapped inside the
        // dialog's view.
        session.show(lobby, LogoutDialog.class, null).requireDialog().findViewById(R.id.logout).performClick();
        // Each screen is taken from what the previous one started, so the launcher must be running
        // before the login screen it starts can be found.
        session.start(LauncherActivity.class, StandInServerApp.nextStarted(LauncherActivity.class));
        LoginActivity login = session.start(LoginActivity.class, StandInServerApp.nextStarted(LoginActivity.class));
        ((PokerEditText) login.findViewById(R.id.login_activity_input_user_name)).setText(StandInServerApp.USER);
        ((PokerEditText) login.findViewById(R.id.login_activity_input_password)).setText(StandInServerApp.PASSWORD);
        login.findViewById(R.id.login_activity_btn_login).performClick();
        // A new lobby after the second sign-in, so the shop below reads packages from the new
        // connection.
        session.openLobby(LobbyActivity.class);

        RecyclerView packages = session.open(BuyEmotikensActivity.class).getRootView().findViewById(R.id.itemsRecyclerView);
        // Measured with both specs 0 (UNSPECIFIED), then laid out at 1080 by 1920, so the rows
        // become child views whose titles can be read.
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < packages.getChildCount(); i++) {
            titles.add(((TextView) packages.getChildAt(i).findViewById(R.id.titleTextView)).getText().toString());
        }
        // Exactly one row: a package list the second sign-in doubled would give two "10 emotikens"
        // titles.
        assertEquals(List.of("10 emotikens"), titles);
    }

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void chatBubblesShowTheirTextWholeBesideTheirStatusIcon() throws Exception {
        RecyclerView grid = session.open(BuyChatBubblesActivity.class).getRootView().findViewById(R.id.chatBubbleItemsRecyclerView);
        // The grid is waited for until both bubbles have been laid out, so each row has positions
        // and a line count.
        session.idleUntil("the laid-out bubbles", () -> grid.getChildCount() == 2);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.item_bubble_TextView);
            View status = grid.getChildAt(i).findViewById(R.id.item_bubble_status_ImageView);
            // The text's right edge must not pass the icon's left edge, and the text must take one
            // line, so neither overlap nor wrapping can pass.
            assertTrue(text.getText() + " beside its icon", text.getRight() <= status.getLeft());
            assertEquals(text.getText() + " on one line", 1, text.getLineCount());
        }
    }

    /** Waits for the all tab's first row, the one bought, to show the purchased icon and no cost. */
    private void showsPurchased(RecyclerView list, int statusIcon, int cost) throws InterruptedException {
        // Drawables loaded from the same resource share one ConstantState, so a reference
        // comparison tells whether the row shows the purchased icon.
        Drawable.ConstantState purchased = ContextCompat.getDrawable(list.getContext(), R.drawable.shop_purchased).getConstantState();
        session.idleUntil("the bought item's row", () -> {
            // The row is looked up again on every poll, since the list may bind it again while the
            // purchase is applied.
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            return ((ImageView) row.findViewById(statusIcon)).getDrawable().getConstantState() == purchased
                    && row.findViewById(cost).getVisibility() == View.GONE;
        });
    }

    /** Taps the dialog's buy button and waits for the emotiken and US dollar balances to change by the amounts. */
    private void buy(StockDialogFragment dialog, int buyButton, String what, long emotikens, long dollars) throws InterruptedException {
        PokerData data = session.service.getPokerData();
        // Balances are read before the tap, so the check depends on the change alone and not on
        // the starting amounts.
        long emotikensBefore = data.getEmotikenBalance().getValue();
        long dollarsBefore = data.getCashCurrencyBalance(1).getValue();
        dialog.requireDialog().findViewById(buyButton).performClick();
        session.idleUntil(what, () -> {
            // The service's thread re-sorts the balances by emptying and refilling the set: a reading
            // in between finds none.
            PlayerBalanceData emotiken = data.getEmotikenBalance();
            PlayerBalanceData dollar = data.getCashCurrencyBalance(1);
            return emotiken != null && dollar != null && emotiken.getValue() == emotikensBefore + emotikens
                    && dollar.getValue() == dollarsBefore + dollars;
        });
    }
}
