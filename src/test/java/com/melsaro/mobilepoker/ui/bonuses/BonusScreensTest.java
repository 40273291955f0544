/*
 * Drives the drawer's reward screens in a signed-in session and checks each reward through the
 * cash balance of currency 1, read from the session's poker data. The first test opens true
 * rakeback, then shows the bonuses dialog and the refer-a-friend dialog over that same activity,
 * collecting one reward from each. All three rewards are measured against one balance taken before
 * the first collect, so each wait expects a running total. The second test looks up the first ring
 * table and opens its jackpot info.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.jackpot.JackpotsInfoDialog;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.trb.TrueRakebackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The reward screens of the drawer, signed in to the stand-in game server: true rakeback, the
 * bonuses dialog with its tabs, refer-a-friend, and the jackpot info of a ring table.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusScreensTest {

    /**
     * A fresh session per test, created in signIn and closed in close.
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
    public void rakebackBonusesAndReferralsUnlock() throws Exception {
        PokerData data = session.service.getPokerData();
        // The dashboard lists the rakeback to collect.
        TrueRakebackActivity trueRakeback = session.open(TrueRakebackActivity.class);
        // The history list is clicked only after the dashboard container shows, so the row to
        // collect exists.
        session.idleUntil("the dashboard", () -> trueRakeback.findViewById(R.id.main_container_view).isShown());
        // Baseline for every later check: collecting rakeback adds 250, the sign-up bonus adds
        // 1,000 more (1,250), and the referrer bonus adds 500 more (1,750).
        long dollars = data.getCashCurrencyBalance(1).getValue();
        session.clickItem(trueRakeback.getRootView(), R.id.trb_history_recycler_view, 0, R.id.trb_history_collect);
        session.idleUntil("the rakeback", () -> data.getCashCurrencyBalance(1).getValue() == dollars + 250);

        // Shown over the rakeback activity with no arguments.
        BonusDialog bonuses = session.show(trueRakeback, BonusDialog.class, null);
        View dialog = bonuses.requireDialog().getWindow().getDecorView();
        // After the pager has been turned through, each of the three tab fragments must have a
        // view.
        session.turnPages(dialog);
        for (Class<?> tab : new Class<?>[]{RakeBackFragment.class, OtherBonusesFragment.class, TicketsFragment.class}) {
            assertTrue(tab.getSimpleName(), LoggedInSession.hasView(bonuses.getChildFragmentManager(), tab));
        }
        ((ViewPager2) dialog.findViewById(R.id.pager)).setCurrentItem(1, false);
        session.settle();
        View otherBonuses = StandInServerApp.shownFragment(bonuses.getChildFragmentManager(), OtherBonusesFragment.class).requireView();
        session.clickItem(otherBonuses, R.id.gifts_recycler_view, 0, R.id.unlockButton);
        session.idleUntil("the sign-up bonus", () -> data.getCashCurrencyBalance(1).getValue() == dollars + 1_250);
        // Dismissed before the next dialog is shown over the same activity.
        bonuses.dismiss();

        // Refer-a-friend lists the guest account, whose referrer bonus unlocks.
        ReferrerBonusesFragment referrals = session.show(trueRakeback, ReferrerBonusesFragment.class, null);
        View referralsView = referrals.requireDialog().getWindow().getDecorView();
        session.clickItem(referralsView, R.id.bonus_recycler_view, 0, R.id.unlock_refer_bonus);
        // Checked right after the unlock click: the empty-state view stays hidden because the list
        // has the guest's row.
        assertFalse(referralsView.findViewById(R.id.no_bonuses_view).isShown());
        session.idleUntil("the referrer bonus", () -> data.getCashCurrencyBalance(1).getValue() == dollars + 1_750);
    }

    @Test
    public void jackpotInfoOfARingTableOpens() throws Exception {
        TrueRakebackActivity host = session.open(TrueRakebackActivity.class);
        // The ring table list must be non-empty so that get(0) below has a table whose id the
        // dialog's bundle can carry.
        List<TableSummariesData<?>> rings = session.service.getPokerData().getTableSummariesDataList(TableType.RING);
        assertFalse(rings.isEmpty());
        JackpotsInfoDialog jackpot = session.show(host, JackpotsInfoDialog.class, JackpotsInfoDialog.makeBundle(rings.get(0).getId()));
        TextView description = jackpot.requireDialog().findViewById(R.id.jackpotDescriptionTextView);
        assertEquals("Lose with four of a kind or better", description.getText().toString());
    }
}
