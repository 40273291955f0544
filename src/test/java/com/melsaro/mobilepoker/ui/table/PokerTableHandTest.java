package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.FoldDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Hands at the stand-in's ring table, played through the table's game controls on the player's
 * turns (check/call, bet/raise with the slider or the bet keyboard, fold) against the house player,
 * who calls every bet; the table shows the server's deal, board, pot and winner.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableHandTest {

    private static final int[] BOARD = {R.id.tableCard1, R.id.tableCard2, R.id.tableCard3, R.id.tableCard4, R.id.tableCard5};

    private static int boardCardsShown(View page) {
        int shown = 0;
        for (int id : BOARD) {
            CardView card = page.findViewById(id);
            if (card.isShown() && !card.isHidden()) {
                shown++;
            }
        }
        return shown;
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
        // The slider reports its new amount when it is drawn next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    @Test
    public void aHandPlaysToShowdownWithCheckCallTheSliderAndTheBetKeyboard() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();
            CurrencyData usd = ring.getCurrencyData();
            long buyIn = ring.getMyData().getMoney();

            // Pre-flop: the house deals, is small blind and calls; the big blind checks or raises.
            View page = table.awaitMyTurn();
            System.out.println("PREFLOP check/call=" + text(page, R.id.game_commands_check_call) + " bet=" + text(page, R.id.game_commands_bet_raise)
                    + " amount=" + text(page, R.id.raise_value_text_view) + " pot=" + text(page, R.id.tableTotalPot) + " raiseBet=" + ring.getRaiseBet());
            View slider = page.findViewById(R.id.game_commands_seek_bar);
            System.out.println("slider " + slider.getWidth() + "x" + slider.getHeight() + " shown=" + slider.isShown());
            touchSlider(slider, 0.5f);
            long raise = ring.getRaiseBet();
            System.out.println("after slider raiseBet=" + raise + " amount=" + text(page, R.id.raise_value_text_view) + " bet=" + text(page, R.id.game_commands_bet_raise));
            page.findViewById(R.id.game_commands_bet_raise).performClick();

            // Flop: the house has called the raise; the big blind acts first and checks.
            table.awaitMyTurn();
            System.out.println("FLOP board=" + boardCardsShown(page) + " pot=" + text(page, R.id.tableTotalPot) + " my money=" + ring.getMyData().getMoney()
                    + " check/call=" + text(page, R.id.game_commands_check_call));
            page.findViewById(R.id.game_commands_check_call).performClick();

            // Turn: a bet typed on the bet keyboard.
            table.awaitMyTurn();
            typeBet(page, "1");
            System.out.println("TURN board=" + boardCardsShown(page) + " raiseBet=" + ring.getRaiseBet() + " amount=" + text(page, R.id.raise_value_text_view) + " bet=" + text(page, R.id.game_commands_bet_raise));
            page.findViewById(R.id.game_commands_bet_raise).performClick();

            // River: check, then the showdown.
            table.awaitMyTurn();
            System.out.println("RIVER board=" + boardCardsShown(page) + " pot=" + text(page, R.id.tableTotalPot));
            page.findViewById(R.id.game_commands_check_call).performClick();
            View banner = page.findViewById(R.id.handWonContainer);
            JoinedTable.await("the winner", () -> text(banner, R.id.informationTextView).contains("won"));
            System.out.println("WINNER " + text(banner, R.id.informationTextView) + " board=" + boardCardsShown(page) + " money=" + ring.getMyData().getMoney() + " buyIn=" + buyIn);
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void foldingHandsThePotToTheHouseAndTheSmallBlindCalls() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            TableData ring = table.ring();

            // Hand 1, as big blind: check pre-flop, then fold on the flop although a check is free;
            // the fold dialog asks first.
            View page = table.awaitMyTurn();
            page.findViewById(R.id.game_commands_check_call).performClick();
            table.awaitMyTurn();
            page.findViewById(R.id.game_commands_fold).performClick();
            FoldDialog fold = table.shownDialog(FoldDialog.class);
            fold.getDialog().findViewById(R.id.foldDialogFoldBtn).performClick();
            View banner = page.findViewById(R.id.handWonContainer);
            JoinedTable.await("the house's win", () -> text(banner, R.id.informationTextView).contains("House"));
            System.out.println("FOLD WINNER " + text(banner, R.id.informationTextView));

            // Hand 2, as dealer and small blind: the button offers the call of the missing half.
            table.awaitMyTurn();
            System.out.println("SB check/call=" + text(page, R.id.game_commands_check_call));
            page.findViewById(R.id.game_commands_check_call).performClick();
            JoinedTable.await("the call", () -> ring.getMyData().getMoneyBid() == 10);
        }
    }
}
