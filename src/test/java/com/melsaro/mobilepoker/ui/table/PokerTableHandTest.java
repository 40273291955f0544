package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.startup.InitializationProvider;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.autoReBuy.AutoReBuySettingsDialog;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.PlayerHudStatisticsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * Hands at the stand-in's ring table, played through the table's game controls on the player's
 * turns (check/call, bet/raise with the slider or the bet keyboard, fold) against the house player,
 * who calls every bet; the table shows the server's deal, board, pot and winner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = RobolectricHost.SCREEN)
public class PokerTableHandTest {

    private static final int[] BOARD = {R.id.tableCard1, R.id.tableCard2, R.id.tableCard3, R.id.tableCard4, R.id.tableCard5};

    static int boardCardsShown(View page) {
        int shown = 0;
        for (int id : BOARD) {
            CardView card = page.findViewById(id);
            if (card.isShown() && !card.isHidden() && card.getHeight() > 0) {
                shown++;
            }
        }
        return shown;
    }

    /** The seat's name and stack show on the screen, once laid out. */
    private static void assertSeatShown(JoinedTable table, int playerId, String name) {
        View seat = (View) table.seat(playerId).getTag();
        assertEquals(name, text(seat, R.id.player_text_top));
        StandInServerApp.await("the seat's name and stack shown", () -> shown(seat.findViewById(R.id.player_text_top))
                && shown(seat.findViewById(R.id.player_text_bottom)));
    }

    private static boolean shown(View view) {
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** A finger put down on the slider at the given height share from its top. */
    private static void touchSlider(View slider, float fromTop) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, slider.getHeight() * fromTop, 0);
        slider.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, slider.getWidth() / 2f, slider.getHeight() * fromTop, 0);
        slider.dispatchTouchEvent(up);
        // The slider reports its new amount when it is drawn next, as a device does after the
        // touch; Robolectric draws no frames by itself.
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
        JoinedTable.idle();
    }

    /** Types the keys on the bet keyboard that a tap on the bet amount opens. */
    private static void typeBet(View page, String keys) {
        page.findViewById(R.id.raise_value_text_view).performClick();
        JoinedTable.idle();
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(keyboard.isShowing());
        for (char key : keys.toCharArray()) {
            View keyView = find(keyboard.getContentView(), String.valueOf(key));
            keyView.performClick();
            JoinedTable.idle();
        }
        keyboard.dismiss();
        JoinedTable.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String dollars(long cents) {
        return String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100);
    }

    @Test
    public void aHandPlaysToShowdownWithCheckCallTheSliderAndTheBetKeyboard() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();
            long buyIn = ring.getMyData().getMoney();

            // Pre-flop: the house deals, is small blind and calls; the big blind may check, or
            // raise with the slider.
            View page = table.awaitMyTurn();
            assertEquals("Check", text(page, R.id.game_commands_check_call));
            assertSeatShown(table, JoinedTable.MY_ID, StandInServerApp.USER);
            assertEquals(0, boardCardsShown(page));
            touchSlider(page.findViewById(R.id.game_commands_seek_bar), 0.5f);
            long raise = ring.getRaiseBet();
            assertTrue("slider raise " + raise, raise > 20 && raise < buyIn);
            assertTrue(text(page, R.id.game_commands_bet_raise).endsWith(dollars(raise)));
            page.findViewById(R.id.game_commands_bet_raise).performClick();

            // Flop: the house has called; the big blind acts first and checks.
            table.awaitMyTurn();
            assertEquals(3, boardCardsShown(page));
            assertEquals(dollars(2 * raise), text(page, R.id.tableTotalPot));
            assertEquals(buyIn - raise, ring.getMyData().getMoney());
            page.findViewById(R.id.game_commands_check_call).performClick();

            // Turn: a bet of one dollar typed on the bet keyboard.
            table.awaitMyTurn();
            assertEquals(4, boardCardsShown(page));
            typeBet(page, "1");
            assertEquals(100, ring.getRaiseBet());
            page.findViewById(R.id.game_commands_bet_raise).performClick();

            // River: the house has called again; check, then the showdown.
            table.awaitMyTurn();
            assertEquals(5, boardCardsShown(page));
            long invested = raise + 100;
            assertEquals(dollars(2 * invested), text(page, R.id.tableTotalPot));
            page.findViewById(R.id.game_commands_check_call).performClick();

            View banner = page.findViewById(R.id.handWonContainer);
            StandInServerApp.await("the winner", () -> banner.isShown() && text(banner, R.id.informationTextView).contains(" won with a "));
            String winners = text(banner, R.id.informationTextView);
            boolean iWon = winners.startsWith("demo") || winners.contains(" demo ");
            boolean houseWon = winners.startsWith("House") || winners.contains(" House ");
            long expected = iWon && houseWon ? buyIn : iWon ? buyIn + invested : buyIn - invested;
            // The server's balance of chips on tables, kept from the hand's end to the next one's.
            StandInServerApp.await("the pot paid out to " + winners, () -> table.onTables() == expected);
        }
    }

    /** From the README's start: at Oak the blinds slide into the pot when the pre-flop round ends, and the buy-in's "+10" fades. */
    @Test
    public void atOakTheBetsGoIntoThePotWhenABettingRoundEnds() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.enterLobby();
            JoinedTable.seatAtOak(device);
            device.runUntil("the account to act", () -> device.getForeground().findViewById(R.id.game_commands_check_call).isShown());
            View page = device.getForeground().getWindow().getDecorView();
            PlayerView me = (PlayerView) JoinedTable.findSeat(page, JoinedTable.MY_ID).getTag();
            PlayerView house = (PlayerView) JoinedTable.findSeat(page, JoinedTable.HOUSE_PLAYER_ID).getTag();
            assertTrue(me.getChipsView().isShown() && house.getChipsView().isShown());
            device.tap(page.findViewById(R.id.game_commands_check_call));
            device.runUntil("the flop, the blinds in the pot and the +10 gone", () -> boardCardsShown(page) == 3
                    && !me.getChipsView().isShown() && !house.getChipsView().isShown() && !me.findViewById(R.id.chipsGainedTextView).isShown());
        }
    }

    /**
     * From the README's start, at Oak in portrait, then turned to landscape: at the account's turn the slider's open/close button
     * shows its image; a tap on it hides the slider (in landscape for Leave, Home and Settings, which share its place) and swaps
     * the image, and a second tap brings the slider and the first image back.
     */
    @Test
    public void atOakTheSlidersOpenCloseButtonHidesTheSliderAndBringsItBackInPortraitAndLandscape() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.enterLobby();
            JoinedTable.seatAtOak(device);
            for (int openCloseId : new int[] {R.id.close_slider_image, R.id.close_slider_image_view}) {
                device.runUntil("the account to act", () -> device.getForeground().findViewById(R.id.game_commands_check_call).isShown());
                View page = device.getForeground().getWindow().getDecorView();
                ImageView openClose = page.findViewById(openCloseId);
                View slider = page.findViewById(R.id.game_commands_seek_bar);
                Drawable shown = openClose.getDrawable();
                assertTrue(openClose.isShown() && openClose.getWidth() > 0 && shown != null);
                device.tap(openClose);
                assertTrue(!slider.isShown() && page.findViewById(R.id.leave_table_button).isShown() && openClose.getDrawable() != shown);
                device.tap(openClose);
                assertTrue(slider.isShown() && openClose.getDrawable() == shown);
                // The turn checked, the phone is turned: the table screen starts anew in landscape.
                device.tap(page.findViewById(R.id.game_commands_check_call));
                RuntimeEnvironment.setQualifiers("w891dp-h411dp-land");
                device.getForeground().recreate();
            }
        }
    }

    @Test
    public void aBadBeatAtTheShowdownShowsTheJackpotAndItsWinners() throws Exception {
        // The deck the server deals from: the house's four nines lose to the player's royal flush.
        System.setProperty("gameserver.deck", "9h,9d,Th,Jh,9c,9s,Qh,Kh,Ah");
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            View page = table.awaitMyTurn();
            View checkCall = page.findViewById(R.id.game_commands_check_call);
            for (int cards : new int[] {0, 3, 4, 5}) {
                StandInServerApp.await("my turn with " + cards + " cards on the board", () -> boardCardsShown(page) == cards && checkCall.isShown());
                checkCall.performClick();
            }
            // The jackpot's animation, then the popup that lists its winners: the loser, then the hand's winner.
            StandInServerApp.await("the jackpot won", page.findViewById(R.id.jackpotGroup)::isShown);
            StandInServerApp.await("the jackpot's winners", () -> {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return popup != null && popup.isShowing() && find(popup.getContentView(), "House") != null
                        && find(popup.getContentView(), "$1,250.00") != null && find(popup.getContentView(), "demo") != null
                        && find(popup.getContentView(), "$625.00") != null;
            });
        } finally {
            System.clearProperty("gameserver.deck");
        }
    }

    @Test
    @Config(qualifiers = "+land")
    public void foldingHandsThePotToTheHouseAndTheSmallBlindCalls() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();
            long buyIn = ring.getMyData().getMoney();

            // Hand 1, as big blind: check pre-flop, then fold on the flop although a check is free;
            // the fold dialog asks first.
            View page = table.awaitMyTurn();
            assertSeatShown(table, JoinedTable.MY_ID, StandInServerApp.USER);
            page.findViewById(R.id.game_commands_check_call).performClick();
            table.awaitMyTurn();
            page.findViewById(R.id.game_commands_fold).performClick();
            table.shownDialog(FoldDialog.class).getDialog().findViewById(R.id.foldDialogFoldBtn).performClick();
            View banner = page.findViewById(R.id.handWonContainer);
            StandInServerApp.await("the house's win", () -> banner.isShown() && text(banner, R.id.informationTextView).equals("House won the pot"));
            assertEquals(buyIn - 10, ring.getMyData().getMoney());
            // The board stopped at the flop: a rabbit hunt deals the turn and river that would have come.
            View rabbitHunt = page.findViewById(R.id.rabbitHunting);
            StandInServerApp.await("the rabbit hunt offered", rabbitHunt::isShown);
            rabbitHunt.performClick();
            StandInServerApp.await("the rabbit's board", () -> boardCardsShown(page) == 5);
            // The server offers to show the folded cards (SM 40); shown, they are revealed to the table.
            View show = page.findViewById(R.id.game_commands_show_cards);
            StandInServerApp.await("the show-or-muck offer", show::isShown);
            show.performClick();
            StandInServerApp.await("the cards shown in the table's log", () -> !show.isShown() && new ArrayList<>(ring.getLogEvents()).stream().anyMatch(
                    event -> event.getTextRepresentation(RuntimeEnvironment.getApplication()).toString().contains("demo showed")));

            // Hand 2, as dealer and small blind: the hunt is over, and the button offers the call of the missing half.
            table.awaitMyTurn();
            assertFalse(page.findViewById(R.id.rabbitHuntingContainer).isShown());
            assertEquals("Call\n" + dollars(5), text(page, R.id.game_commands_check_call));
            // The HUD the server answers at the hand's start: the house put chips in voluntarily in hand 1.
            View houseSeat = (View) table.seat(JoinedTable.HOUSE_PLAYER_ID).getParent();
            TextView vpip = houseSeat.findViewById(R.id.player_bottom_right_text_view);
            StandInServerApp.await("the house's HUD", () -> vpip.isShown() && "100".contentEquals(vpip.getText()));
            StandInServerApp.tap(vpip);
            PlayerHudStatisticsDialog hud = table.shownDialog(PlayerHudStatisticsDialog.class);
            assertEquals("100%", text(hud.getDialog().getWindow().getDecorView(), R.id.hud_statistics_dialog_vpip_amount));
            page.findViewById(R.id.game_commands_check_call).performClick();
            // The stack, not the round's bet: the house checks soon after and the next round clears bets.
            StandInServerApp.await("the call", () -> ring.getMyData().getMoney() == buyIn - 20);
        }
    }

    @Test
    public void withTheFoldWarningTurnedOffFoldingWhileACheckIsFreeFoldsAtOnce() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableEmoticonsAndTimeBankTest.chooseInSettings(table.activity(), R.string.warn_when_folding);
            table.activity().closeDrawer();
            DrawerLayout drawers = table.activity().findViewById(R.id.drawer_layout);
            StandInServerApp.await("the drawer closed", () -> {
                drawers.computeScroll();
                return !drawers.isDrawerOpen(Gravity.START) && !drawers.isDrawerOpen(Gravity.END);
            });
            // Hand 1, as big blind after the house's call: checking is free, and FOLD folds without asking.
            View page = table.awaitMyTurn();
            assertEquals("Check", text(page, R.id.game_commands_check_call));
            page.findViewById(R.id.game_commands_fold).performClick();
            View banner = page.findViewById(R.id.handWonContainer);
            StandInServerApp.await("the house's win", () -> banner.isShown() && text(banner, R.id.informationTextView).equals("House won the pot"));
        }
    }

    @Test
    public void withRunItTwiceOnAnAllInOnTheFlopRunsTheTurnAndRiverTwice() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableEmoticonsAndTimeBankTest.chooseInSettings(table.activity(), R.string.r2t_table_on);
            table.activity().closeDrawer();
            View page = table.awaitMyTurn();
            page.findViewById(R.id.game_commands_check_call).performClick();

            // Flop: all-in, and the house calls; the turn and river are dealt once per run.
            table.awaitMyTurn();
            page.findViewById(R.id.game_commands_3).performClick();
            View slider = page.findViewById(R.id.game_commands_seek_bar);
            slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
            JoinedTable.idle();
            page.findViewById(R.id.game_commands_bet_raise).performClick();
            CardView[] secondRun = {page.findViewById(R.id.tableCardTwice4), page.findViewById(R.id.tableCardTwice5)};
            StandInServerApp.await("both runs on the board", () -> boardCardsShown(page) == 5
                    && secondRun[0].isShown() && !secondRun[0].isHidden() && secondRun[1].isShown() && !secondRun[1].isHidden());
            TableData ring = table.ring();
            assertEquals(3, ring.getTableInformation().getPublicCards().size());
            assertEquals(2, ring.getTableInformation().getCommunityCardsR2T1().size());
            assertEquals(2, ring.getTableInformation().getCommunityCardsR2T2().size());
            View banner = page.findViewById(R.id.handWonContainer);
            StandInServerApp.await("the winner", () -> banner.isShown() && text(banner, R.id.informationTextView).contains(" won"));
        }
    }

    @Test
    public void theAllInPresetBetsTheWholeStack() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            View page = table.awaitMyTurn();
            page.findViewById(R.id.game_commands_check_call).performClick();

            // Flop: the third preset is All-in; the slider takes its amount and reports it when drawn next.
            table.awaitMyTurn();
            TextView allIn = page.findViewById(R.id.game_commands_3);
            assertEquals("All-in", allIn.getText().toString());
            allIn.performClick();
            View slider = page.findViewById(R.id.game_commands_seek_bar);
            slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
            JoinedTable.idle();
            long stack = table.ring().getMyData().getMoney();
            assertEquals(stack, table.ring().getRaiseBet());
            assertTrue(text(page, R.id.game_commands_bet_raise).endsWith(dollars(stack)));
            page.findViewById(R.id.game_commands_bet_raise).performClick();
            StandInServerApp.await("all in", () -> table.ring().getMyData().getMoney() == 0);
        }
    }

    /** A press on Plus that ends in a cancel (a parent takes the gesture) raises the bet one step, and no more. */
    @Test
    public void aCancelledPressOnPlusRaisesTheBetOneStep() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            View page = table.awaitMyTurn();
            View plus = page.findViewById(R.id.game_commands_plus);
            View slider = page.findViewById(R.id.game_commands_seek_bar);
            long before = table.ring().getRaiseBet();
            long now = SystemClock.uptimeMillis();
            plus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
            plus.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_CANCEL, 0, 0, 0));
            // A second of frames: the slider reports its amount each time it is drawn.
            for (int frame = 0; frame < 50; frame++) {
                slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
            long raise = table.ring().getRaiseBet();
            assertEquals(before + 5, raise);
            assertTrue(text(page, R.id.game_commands_bet_raise).endsWith(dollars(raise)));
        }
    }

    @Test
    public void withAutoRebuyOnTheBustedSeatIsBoughtInAgain() throws Exception {
        // The house's aces beat the player's seven-two on a board of kings.
        System.setProperty("gameserver.deck", "Ah,As,7c,2d,Kh,Kd,Kc,3s,4h");
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            long buyIn = table.ring().getMyData().getMoney();
            // The drawer's auto buy-in, ticked and saved: out of chips, the table's maximum (the defaults).
            TableEmoticonsAndTimeBankTest.chooseInSettings(table.activity(), R.string.auto_buy_in_and_add_ons);
            // The dialog opens once the drawer has closed.
            DrawerLayout drawers = table.activity().findViewById(R.id.drawer_layout);
            StandInServerApp.await("the drawer closed", () -> {
                drawers.computeScroll();
                return table.activity().getSupportFragmentManager().findFragmentByTag("AutoReBuySettingsDialog") != null;
            });
            AutoReBuySettingsDialog settings = table.shownDialog(AutoReBuySettingsDialog.class);
            settings.getDialog().findViewById(R.id.cash_auto_rebuy_on_off).performClick();
            settings.getDialog().findViewById(R.id.save).performClick();

            View page = table.awaitMyTurn();
            page.findViewById(R.id.game_commands_check_call).performClick();
            table.awaitMyTurn();
            page.findViewById(R.id.game_commands_3).performClick();
            View slider = page.findViewById(R.id.game_commands_seek_bar);
            slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
            JoinedTable.idle();
            page.findViewById(R.id.game_commands_bet_raise).performClick();
            StandInServerApp.await("all in", () -> table.ring().getMyData().getMoney() == 0);
            long cash = table.data.getCashCurrencyBalance(JoinedTable.RING_CURRENCY).getValue();
            StandInServerApp.await("the rebuy after the bust", () -> table.ring().getMyData().getMoney() == buyIn
                    && table.data.getCashCurrencyBalance(JoinedTable.RING_CURRENCY).getValue() == cash - buyIn);
        } finally {
            System.clearProperty("gameserver.deck");
        }
    }

    @Test
    public void theTurnIsNotifiedWhileTheAppIsInTheBackground() throws Exception {
        // What Android does at the process's start: the manifest's providers start androidx.startup's initializers.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.melsaro.mobilepoker.androidx-startup");
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            // The table screen goes to the background before the first hand deals the player his turn.
            table.screen.pause().stop();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            StandInServerApp.await("the turn notification", () -> shadowOf(notifications).getNotification(9001) != null);
            assertEquals("Hi Poker", shadowOf(notifications).getNotification(9001).extras.getString(Notification.EXTRA_TITLE));
            table.screen.start().resume();
        }
    }

    /** The straddle icon's switch keeps the straddle on; the server answers with the player's data. */
    static void keepTheStraddleOn(JoinedTable table, View page) {
        page.findViewById(R.id.straddleIcon).performClick();
        JoinedTable.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.straddleSwitch).performClick();
        StandInServerApp.await("the straddle kept", table.ring()::isStraddleOnForTable);
        popup.dismiss();
    }

    @Test
    public void theStraddleIsKeptAndPostedAfterTheBigBlind() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable(JoinedTable.HOUSE_PLAYS_TABLE_ID);
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();
            View page = table.awaitMyTurn();

            keepTheStraddleOn(table, page);

            // Three-handed, the player follows the big blind within three hands and straddles twice the big blind.
            for (int hands = 0; ring.getMyData().getMoneyBid() != 100; hands++) {
                assertTrue("hands without a straddle: " + hands, hands < 4);
                long handNumber = ring.getTableInformation().getHandNumber();
                table.fold(page);
                StandInServerApp.await("the next hand", () -> ring.getTableInformation().getHandNumber() > handNumber);
                table.awaitMyTurn();
            }
        }
    }

    @Test
    public void atTheAllInOrFoldTableThePlayerCanOnlyGoAllInOrFold() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable(JoinedTable.ALL_IN_OR_FOLD_TABLE_ID);
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();

            // Hand 1, as big blind: the house has gone all-in; the AoF icon shows the table's play. Fold.
            View page = table.awaitMyTurn();
            assertTrue(text(page, R.id.game_commands_check_call).startsWith("All-in"));
            assertTrue(page.findViewById(R.id.aof_icon).isShown());
            long handNumber = ring.getTableInformation().getHandNumber();
            page.findViewById(R.id.game_commands_fold).performClick();

            // Hand 2, as small blind and first to act: no call of the missing half, only all-in.
            StandInServerApp.await("the next hand", () -> ring.getTableInformation().getHandNumber() > handNumber);
            table.awaitMyTurn();
            assertEquals("All-in " + ring.getCurrencyData().getUserFriendlyValue(ring.getMyData().getMoney()),
                    text(page, R.id.game_commands_check_call).replace("\n", " "));
        }
    }

    @Test
    public void atTheAllInOrFoldTableTheHousesUncalledChipsGoBackAndTheWinnerIsShown() throws Exception {
        // The house's jack-five loses to the player's ace-nine on a board of paired fours.
        System.setProperty("gameserver.deck", "Jd,5c,Ah,9s,4h,4d,Ks,Qs,2c");
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable(JoinedTable.ALL_IN_OR_FOLD_TABLE_ID);
            table.seat(-11).performClick();
            View buyChips = table.shownDialog(BuyChipsDialog.class).getDialog().getWindow().getDecorView();
            buyChips.findViewById(R.id.buy_chips_dialog_min).performClick();
            buyChips.findViewById(R.id.buy_chips_dialog_buy).performClick();
            TableData ring = table.ring();
            StandInServerApp.await("the table's minimum on the seat", () -> ring.getMyData() != null && ring.getMyData().getMoney() > 0);
            long buyIn = ring.getMyData().getMoney();
            // As big blind, all-in against the house's bigger all-in.
            View page = table.awaitMyTurn();
            PlayerData house = ring.getPlayer(9003);
            long houseStack = house.getMoney() + house.getMoneyBid();
            page.findViewById(R.id.game_commands_check_call).performClick();

            // The house's chips that the player could not match come back to it; the player wins the pot of both stacks.
            View banner = page.findViewById(R.id.handWonContainer);
            StandInServerApp.await("the pot won", () -> banner.isShown() && ring.getMyData().getMoney() == 2 * buyIn
                    && ring.getPlayer(9003).getMoney() == houseStack - buyIn);
            JoinedTable.idle();
            assertTrue(text(banner, R.id.informationTextView), text(banner, R.id.informationTextView).startsWith("demo won with a Pair of 4"));
        } finally {
            System.clearProperty("gameserver.deck");
        }
    }

    /** The face-up cards a view shows, as "number=.., suit=..". */
    private static java.util.List<String> cardsShown(View view) {
        java.util.List<String> cards = new ArrayList<>();
        if (view instanceof CardView && view.isShown() && !((CardView) view).isHidden()) {
            cards.add(view.toString().replaceAll(".*\\{(.*), isHidden.*", "$1"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cards.addAll(cardsShown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return cards;
    }

    @Test
    public void atTheDrawTableThePlayerReplacesAPickedCardAndSeesTheNewOne() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable(JoinedTable.DRAW_TABLE_ID);
            table.takeSeatAndBuyChips();

            // Five cards dealt; the first betting round is checked or called.
            View page = table.awaitMyTurn();
            View seat = (View) table.seat(JoinedTable.MY_ID).getTag();
            java.util.List<String> dealt = cardsShown(seat);
            assertEquals(5, dealt.size());
            page.findViewById(R.id.game_commands_check_call).performClick();

            // The draw: a tap on the own seat shows the cards, a tap picks one, then it is replaced.
            View replace = page.findViewById(R.id.game_commands_replace_selected);
            StandInServerApp.await("my draw", replace::isShown);
            table.seat(JoinedTable.MY_ID).performClick();
            JoinedTable.idle();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            CardView picked = popup.getContentView().findViewById(R.id.myCard1);
            String pickedCard = cardsShown(picked).get(0);
            picked.performClick();
            assertTrue(picked.isSelectedForDiscard());
            replace.performClick();

            // The seat shows five cards again: the picked one is gone, a new one in its place.
            StandInServerApp.await("the new card shown", () -> !cardsShown(seat).contains(pickedCard));
            java.util.List<String> drawn = cardsShown(seat);
            assertEquals(5, drawn.size());
            drawn.removeAll(dealt);
            assertEquals(1, drawn.size());

            // The last betting round is checked or called, then the showdown ranks the five cards.
            table.awaitMyTurn();
            page.findViewById(R.id.game_commands_check_call).performClick();
            View banner = page.findViewById(R.id.handWonContainer);
            StandInServerApp.await("the winner", () -> banner.isShown() && text(banner, R.id.informationTextView).contains(" won with a "));
        }
    }
}
