package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.dialogs.TournamentEndDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentReEntryDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.PlayAgainTournamentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registering for a tournament from its lobby row and unregistering again: the row's button opens
 * the registration dialog, whose button sends the request; the stand-in takes the entry fee and
 * gives it back, and the row's button turns from Register to Unregister and back. Registered, the
 * sit&amp;go fills with a house player and starts: its table opens and is played to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentRegistrationTest {

    private static final int TOURNAMENT_ID = 401;
    /** Entry fee plus house fee of the stand-in's scheduled tournament and of its sit&go, in cents. */
    private static final long TOURNAMENT_COST = 1100;
    private static final long TOURNAMENT_CHIPS = 5000;
    private static final long SIT_N_GO_COST = 550;
    private static final long SPIN_N_GO_COST = 100;
    private static final long SPIN_N_GO_CHIPS = 500;

    private StandInServerApp run;
    private LobbyActivity lobby;

    /** The list of that tab (sit&go, tournament), once the server's tournament is in it. */
    private RecyclerView tournamentList(TableType type) {
        ViewPager2 pager = lobby.findViewById(R.id.pager);
        SectionPagerAdapter tabs = (SectionPagerAdapter) pager.getAdapter();
        for (int position = 0; position < tabs.getItemCount(); position++) {
            if (tabs.getPageId(position) != type.getValue()) {
                continue;
            }
            RecyclerView list = run.showPage(lobby.getSupportFragmentManager(), pager, position, TournamentFragment.class).requireView()
                    .findViewById(R.id.table_item_list_recycler_view);
            run.await("the tournament row", () -> list.findViewById(R.id.tournament_item_register_button) != null);
            return list;
        }
        throw new AssertionError("no tab " + type);
    }

    /** The row's button, then the button of the dialog it opens. */
    private void registerOrUnregister(RecyclerView list) {
        list.findViewById(R.id.tournament_item_register_button).performClick();
        StandInServerApp.showing(lobby.getSupportFragmentManager(), TournamentRegistrationDialog.class).getDialog().findViewById(R.id.register).performClick();
    }

    private static String buttonText(RecyclerView list) {
        return ((TextView) list.findViewById(R.id.tournament_item_register_button)).getText().toString();
    }

    @Test
    public void aTournamentIsRegisteredAndUnregisteredFromItsLobbyRow() throws Exception {
        run = new StandInServerApp();
        try {
            lobby = run.logIn(LobbyActivity.class);
            PokerData data = run.service.getPokerData();
            long cash = data.getCashCurrencyBalance(1).getValue();
            RecyclerView list = tournamentList(TableType.TOURNAMENT);
            String register = lobby.getString(R.string.register);
            String unregister = lobby.getString(R.string.unregister);
            assertEquals(register, buttonText(list));

            registerOrUnregister(list);
            run.await("registered", () -> unregister.equals(buttonText(list)) && data.getAnyTournamentSummaries(TOURNAMENT_ID).getImRegistered());
            run.await("the entry fee taken", () -> data.getCashCurrencyBalance(1).getValue() == cash - TOURNAMENT_COST);

            registerOrUnregister(list);
            run.await("unregistered", () -> register.equals(buttonText(list)) && !data.getAnyTournamentSummaries(TOURNAMENT_ID).getImRegistered());
            run.await("the entry fee back", () -> data.getCashCurrencyBalance(1).getValue() == cash);
        } finally {
            run.close();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The slider pulled to its top, the whole stack, as a finger does; drawn so it reports the amount. */
    private static void pullSliderToAllIn(View page) {
        View slider = page.findViewById(R.id.game_commands_seek_bar);
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 0, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, slider.getWidth() / 2f, 0, 0));
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The table screen that MTT_TABLE_ASSIGNED opens, once its page is up. */
    private View openedTablePage(PokerTableActivity table) {
        run.await("the table page", () -> StandInServerApp.shownFragment(table.getSupportFragmentManager(), PokerTableFragment.class) != null);
        return StandInServerApp.shownFragment(table.getSupportFragmentManager(), PokerTableFragment.class).requireView();
    }

    /** All-in on each turn until the dialog shows, which may take a few hands. */
    private static <T extends DialogFragment> T allInUntil(PokerTableActivity table, View page, Class<T> dialog) {
        allInUntil(page, () -> table.getSupportFragmentManager().findFragmentByTag(dialog.getSimpleName()) != null);
        return StandInServerApp.showing(table.getSupportFragmentManager(), dialog);
    }

    private static void allInUntil(View page, java.util.function.BooleanSupplier shown) {
        StandInServerApp.await("the dialog", 150, () -> {
            if (page.findViewById(R.id.game_commands_bet_raise).isShown()) {
                pullSliderToAllIn(page);
                page.findViewById(R.id.game_commands_bet_raise).performClick();
            }
            return shown.getAsBoolean();
        });
    }

    @Test
    public void aRegisteredSitNGoStartsAndIsPlayedToItsEnd() throws Exception {
        // A blind level lasts a second, so the second hand is played at the next level.
        System.setProperty("gameserver.blindLevelSeconds", "1");
        run = new StandInServerApp();
        try {
            lobby = run.logIn(LobbyActivity.class);
            PokerData data = run.service.getPokerData();
            long cash = data.getCashCurrencyBalance(1).getValue();
            registerOrUnregister(tournamentList(TableType.SIT_N_GO));

            // MTT_TABLE_ASSIGNED: the table screen opens with the house player and the first level's blinds.
            PokerTableActivity table = run.open(PokerTableActivity.class);
            View page = openedTablePage(table);
            View checkCall = page.findViewById(R.id.game_commands_check_call);
            run.await("my first turn", checkCall::isShown);
            assertEquals("10/20", text(page, R.id.blindsAnteTextView));
            // Check or call through the first hand; the next one is dealt at the risen blinds.
            run.await("the next level's blinds", () -> {
                if (checkCall.isShown()) {
                    checkCall.performClick();
                }
                return "20/40".equals(text(page, R.id.blindsAnteTextView));
            });
            TournamentEndDialog end = allInUntil(table, page, TournamentEndDialog.class);
            String place = text(end.getDialog().getWindow().getDecorView(), R.id.tournament_end_dialog_final_position);
            boolean won = place.equals(table.getString(R.string.tournament_position, StandInServerApp.USER, 1, 2));
            // The entry fee and house fee paid, the prize pool of both entry fees to the winner.
            run.await("the prize settled", () -> data.getCashCurrencyBalance(1).getValue() == cash - SIT_N_GO_COST + (won ? 1000 : 0));
        } finally {
            run.close();
            System.clearProperty("gameserver.blindLevelSeconds");
        }
    }

    @Test
    public void aSpinNGoSpinsItsMultiplierAndOffersToPlayAgain() throws Exception {
        // Quick levels: the house players left after the account is out finish soon.
        System.setProperty("gameserver.blindLevelSeconds", "1");
        run = new StandInServerApp();
        try {
            lobby = run.logIn(LobbyActivity.class);
            PokerData data = run.service.getPokerData();
            registerOrUnregister(tournamentList(TableType.SPIN_N_GO));

            PokerTableActivity table = run.open(PokerTableActivity.class);
            View page = openedTablePage(table);
            // SPIN_N_GO_MULTIPLIER once the table is open, for the spinner (-1 once it has shown).
            run.await("the multiplier", () -> data.getActiveTable().getSpinNGoMultiplier() != 0);

            // The end of the account's spin&go, then the offer of the next one, taken.
            PlayAgainTournamentDialog again = allInUntil(table, page, PlayAgainTournamentDialog.class);
            long cash = data.getCashCurrencyBalance(1).getValue();
            again.getDialog().findViewById(R.id.yesButton).performClick();
            run.await("the next one's entry fee taken", () -> data.getCashCurrencyBalance(1).getValue() == cash - SPIN_N_GO_COST);
            // Registered (SM 85 for this table's spin&go): the table closes and the spin&go's details open.
            TournamentDetailsActivity details = run.open(TournamentDetailsActivity.class);
            assertTrue(table.isFinishing());
            assertEquals("$1.00 + $0.00", text(details.getWindow().getDecorView(), R.id.buy_in));
            // The next one starts once the last one is over, with the starting chips (a posted blind counts
            // with the stack until the account acts); the details offer its table.
            run.await("the next spin&go", 150, () -> data.getActiveTable() != null && data.getActiveTable().getMyData() != null
                    && data.getActiveTable().getMyData().getMoney() + data.getActiveTable().getMyData().getMoneyBid() == SPIN_N_GO_CHIPS
                    && details.findViewById(R.id.viewMyTableButton).isShown());
        } finally {
            run.close();
            System.clearProperty("gameserver.blindLevelSeconds");
        }
    }

    @Test
    public void goingOutOfTheScheduledTournamentOffersAReEntry() throws Exception {
        // The scheduled tournament starts as soon as the account is registered; the account's seven-deuce
        // loses to the next seat's aces, whatever the board.
        System.setProperty("gameserver.tournamentStartSeconds", "0");
        System.setProperty("gameserver.deck", "7d,2c,Ah,As,Kh,Ks,Qh,Qs,Jh,Js,Th,Ts,9h,9s,8h,8s,6d");
        run = new StandInServerApp();
        try {
            lobby = run.logIn(LobbyActivity.class);
            PokerData data = run.service.getPokerData();
            RecyclerView list = tournamentList(TableType.TOURNAMENT);
            registerOrUnregister(list);
            PokerTableActivity table = run.open(PokerTableActivity.class);
            View page = openedTablePage(table);
            FragmentManager dialogs = StandInServerApp.shownFragment(table.getSupportFragmentManager(), PokerTableFragment.class).getChildFragmentManager();
            // All-in until out, then re-entered as soon as offered, several times in a row.
            for (int entry = 0; entry < 6; entry++) {
                allInUntil(page, () -> dialogs.findFragmentByTag(TournamentReEntryDialog.class.getSimpleName()) != null);
                long cash = data.getCashCurrencyBalance(1).getValue();
                StandInServerApp.showing(dialogs, TournamentReEntryDialog.class).getDialog()
                        .findViewById(R.id.tournament_re_entry_dialog_re_enter_button).performClick();
                // Seated again with the starting chips, for another entry fee. The next hand may deal the
                // account in at once, so a blind it posts counts with its stack until it acts.
                run.await("the re-entry", () -> data.getCashCurrencyBalance(1).getValue() == cash - TOURNAMENT_COST
                        && data.getActiveTable().getMyData() != null
                        && data.getActiveTable().getMyData().getMoney() + data.getActiveTable().getMyData().getMoneyBid() == TOURNAMENT_CHIPS);
                // The next hand deals the account its two hole cards.
                run.await("the account's hole cards", () -> page.findViewById(R.id.game_commands_bet_raise).isShown()
                        && data.getActiveTable().getMyData().getCardDatas() != null
                        && data.getActiveTable().getMyData().getCardDatas().size() == 2);
            }
        } finally {
            run.close();
            System.clearProperty("gameserver.tournamentStartSeconds");
            System.clearProperty("gameserver.deck");
        }
    }
}
