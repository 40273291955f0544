/*
 * With the gameserver.tileLobby system property on, these tests check that a login reaches
 * TileLobbyActivity and that its tabs and summaries appear. The first test works through
 * StandInServerApp: it shows each page of the lobby's ViewPager2, then each page of the poker
 * tab's own pager, and waits until the ring table list has rows. The second test starts a
 * GameServer and drives a HostDevice with taps. It reads the label of each True Rakeback summary
 * through names, first on the home strip and then on the dashboard that the drawer opens. stop
 * closes whatever StandInServerApp was created and clears the property.
 */
package com.melsaro.mobilepoker.ui.lobby.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.trb.TrueRakebackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * With the skin's tile lobby (and casino) on, the login opens the tile lobby, whose tabs (home,
 * poker with its game-type tabs, deposit, casino, account) each open; as the start host runs it,
 * the home tab's True Rakeback strip and the drawer's True Rakeback dashboard name each value.
 */
@RunWith(RobolectricTestRunner.class)
public class TileLobbyActivityTest {

    /**
     * Only the first test assigns this; the True Rakeback test runs its own GameServer and leaves
     * it null.
     */
    private StandInServerApp run;

    @Before
    public void start() {
        // System properties are shared by the whole JVM, so this is set before each test creates
        // anything and cleared in stop, so that it does not reach later test classes.
        System.setProperty("gameserver.tileLobby", "true");
    }

    @After
    public void stop() throws Exception {
        // Null when the test never built a StandInServerApp.
        if (run != null) {
            run.close();
        }
        System.clearProperty("gameserver.tileLobby");
    }

    @Test
    public void loginOpensTheTileLobbyWithEachTab() throws Exception {
        run = new StandInServerApp();
        // logIn signs in and hands back the foreground lobby as the requested class.
        TileLobbyActivity lobby = run.logIn(TileLobbyActivity.class);
        ViewPager2 pager = lobby.findViewById(R.id.pager);

        List<String> tabs = new ArrayList<>();
        // The adapter's item count sets how many tabs are walked; showPage scrolls to each one and
        // returns the fragment it shows.
        for (int tab = 0; tab < pager.getAdapter().getItemCount(); tab++) {
            tabs.add(run.showPage(lobby.getSupportFragmentManager(), pager, tab, Fragment.class).getClass().getSimpleName());
        }
        // List equality depends on order, so this pins the order of the tabs as well as which tabs
        // exist.
        assertEquals(List.of("HomeFragment", "PokerFragment", "DepositFragment", "CasinoFragment", "MemberProfileFragment"), tabs);

        // The poker tab holds the game types' lists in a pager of its own.
        pager.setCurrentItem(1, false);
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, so the poker tab at
        // position 1 is looked up as "f1".
        Fragment poker = lobby.getSupportFragmentManager().findFragmentByTag("f1");
        ViewPager2 games = poker.requireView().findViewById(R.id.pager);
        // The nested pager's adapter can still be null before the poker fragment resumes, so the
        // count is read only after this wait.
        run.await("the poker tab's game types", () -> poker.isResumed() && games.getAdapter() != null);
        // At least four game types, each of which is then shown in turn.
        assertTrue(games.getAdapter().getItemCount() >= 4);
        for (int tab = 0; tab < games.getAdapter().getItemCount(); tab++) {
            run.showPage(poker.getChildFragmentManager(), games, tab, Fragment.class);
        }
        // Returning to the first game type puts its fragment under tag "f0" in the poker
        // fragment's child manager.
        games.setCurrentItem(0, false);
        // The wait passes only when the ring fragment is resumed and its list has at least one
        // row.
        run.await("the ring tables", () -> {
            Fragment ring = poker.getChildFragmentManager().findFragmentByTag("f0");
            RecyclerView list = ring.requireView().findViewById(R.id.table_item_list_recycler_view);
            return ring.isResumed() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    /** From the README's start: the home tab's True Rakeback strip, and the dashboard the drawer opens, name each value above it. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void theTrueRakebackSummariesNameEachValue() throws Exception {
        // try-with-resources closes the server when the test ends, even if an assertion fails.
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            // The line callback throws every line away; it returns Unit.INSTANCE because it is a
            // Kotlin function.
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            Activity lobby = device.enterLobby(TileLobbyActivity.class);
            // The labels are read only once the strip is on screen.
            device.runUntil("the strip", () -> lobby.findViewById(R.id.trb_avg_vpip).isShown());
            assertEquals(List.of("Avg. VPIP", "True Rakeback", "Average rakeback", "Total hands"),
                    names(lobby, R.id.trb_avg_vpip, R.id.trb_total_rakeback_percent, R.id.trb_avg_rakeback_percent, R.id.trb_total_hands));

            DrawerLayout drawers = lobby.findViewById(R.id.drawer_layout);
            // Tapping the settings control should open the drawer from the START edge, which the
            // next wait checks.
            device.tap(lobby.findViewById(R.id.navigation_open_settings));
            device.runUntil("the open drawer", () -> drawers.isDrawerOpen(GravityCompat.START));
            device.tap("True Rakeback");
            // Both conditions must hold: the dashboard is in front, and its VPIP summary is laid
            // out and visible.
            device.runUntil("the dashboard", () -> device.getForeground() instanceof TrueRakebackActivity
                    && device.getForeground().findViewById(R.id.trb_vpip).isShown());
            assertEquals(List.of("VPIP", "Multiplier", "TRB", "Rake paid", "Expected rakeback"),
                    names(device.getForeground(), R.id.trb_vpip, R.id.trb_multiplier, R.id.trb_trb, R.id.trb_rake_paid, R.id.trb_expected));
        }
    }

    /** The name each summary shows above its value. */
    private static List<String> names(Activity screen, int... summaries) {
        // Each id must name a ViewGroup whose child 0 is a TextView; any other shape makes the
        // casts throw. Names come back in the order the ids were given.
        List<String> names = new ArrayList<>();
        for (int summary : summaries) {
            names.add(((TextView) ((ViewGroup) screen.findViewById(summary)).getChildAt(0)).getText().toString());
        }
        return names;
    }
}
