/*
 * These tests open a tournament's details screen and check its buy-in, tabs, labels, countdown and
 * current blind level. Some use StandInServerApp (the run field, closed in stop): they show the
 * lobby's last pager page, which is taken to be the tournament tab, and click the first tournament
 * image. The others start a GameServer and drive a HostDevice by tapping. In those,
 * openFirstTournament opens details from a given tab, currentLevels reads the rows of the
 * structure tab drawn in the accent colour and then presses Back, and levelAtTheTable reads a
 * table's tournament info before calling currentLevels. System properties that a test sets are
 * cleared in its finally block.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure.TournamentDetailsStructureFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.info.TournamentDetailsInfoFragment;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * A tournament picked in the lobby's tournament tab opens its details screen, whose tabs (info,
 * structure, payouts, players, tables, as the tournament has them) each open: the buy-in with its
 * house fee, and the structure tab's blind levels from the server's BlindInformation.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsActivityTest {

    /**
     * Stays null in the GameServer-driven tests, which is why stop checks it.
     */
    private StandInServerApp run;

    @After
    public void stop() throws Exception {
        if (run != null) {
            run.close();
        }
    }

    @Test
    public void tournamentFromTheLobbyOpensItsDetailsAndTabs() throws Exception {
        run = new StandInServerApp();
        LobbyActivity lobby = run.logIn(LobbyActivity.class);
        ViewPager2 lobbyPager = lobby.findViewById(R.id.pager);
        // The last page is taken as the tournament tab; with five pages, for example, this is
        // index 4.
        int tournaments = lobbyPager.getAdapter().getItemCount() - 1;
        TournamentFragment tab = run.showPage(lobby.getSupportFragmentManager(), lobbyPager, tournaments, TournamentFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.table_item_list_recycler_view);
        // The row's image exists only once the list has bound a tournament, so the click waits for
        // it.
        run.await("a listed tournament", () -> list.findViewById(R.id.tournament_item_image) != null);
        list.findViewById(R.id.tournament_item_image).performClick();

        // open returns the TournamentDetailsActivity that the click started.
        TournamentDetailsActivity details = run.open(TournamentDetailsActivity.class);
        // The stand-in's scheduled tournament: $10.00 entry fee, 10% house fee.
        assertEquals("$10.00 + $1.00", ((TextView) details.findViewById(R.id.buy_in)).getText().toString());
        ViewPager2 pager = details.findViewById(R.id.pager);
        assertTrue(pager.getAdapter().getItemCount() > 0);
        // The structure tab can sit at any position, because the tabs depend on the tournament, so
        // a flag records whether one was met and is asserted after the loop.
        boolean structure = false;
        for (int page = 0; page < pager.getAdapter().getItemCount(); page++) {
            Fragment shown = run.showPage(details.getSupportFragmentManager(), pager, page, Fragment.class);
            if (shown instanceof TournamentDetailsStructureFragment) {
                RecyclerView levels = shown.requireView().findViewById(R.id.tournament_structure_recycler_view);
                // The list binds its rows after the page shows, so the blind text is read only
                // once a row exists.
                run.await("the blind levels", () -> levels.findViewById(R.id.tournament_structure_blind) != null);
                // findViewById returns the first match found in the view tree, which here is the
                // top level in the list.
                TextView first = levels.findViewById(R.id.tournament_structure_blind);
                assertEquals("10/20", first.getText().toString());
                structure = true;
            }
        }
        // Fails if none of the pages was a TournamentDetailsStructureFragment.
        assertTrue("a structure tab", structure);
        // The info tab: a break every hour, which the summary gives in levels (BreakEvery) of PeriodDuration minutes.
        View info = run.showPage(details.getSupportFragmentManager(), pager, 0, TournamentDetailsInfoFragment.class).requireView();
        // The info page is taken to be page 0, as showPage's expected class checks.
        TextView breaks = info.findViewById(R.id.tournament_info_tournament_break);
        // contentEquals compares a CharSequence, so styled text still matches; the wait allows the
        // summary to fill in after the page shows.
        run.await("the break", () -> "Every 60 minutes".contentEquals(breaks.getText()));
    }

    /** A tournament with an add-on shows its add-ons-used row, with numbers not shortened (the stand-in's setting). */
    @Test
    public void anAddOnTournamentShowsItsAddOnsUsed() throws Exception {
        run = new StandInServerApp();
        LobbyActivity lobby = run.logIn(LobbyActivity.class);
        ViewPager2 lobbyPager = lobby.findViewById(R.id.pager);
        TournamentFragment tab = run.showPage(lobby.getSupportFragmentManager(), lobbyPager, lobbyPager.getAdapter().getItemCount() - 1, TournamentFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.table_item_list_recycler_view);
        run.await("a listed tournament", () -> list.findViewById(R.id.tournament_item_image) != null);
        // Each tournament summary held by the service is marked as having an add-on before the
        // click, so the details open with the flag already set.
        for (TableSummariesData<?> tournament : run.service.getPokerData().getTableSummariesDataList(TableType.TOURNAMENT)) {
            ((TournamentSummaries) tournament).setHasAddOn(true);
        }
        list.findViewById(R.id.tournament_item_image).performClick();
        TournamentDetailsActivity details = run.open(TournamentDetailsActivity.class);
        View info = run.showPage(details.getSupportFragmentManager(), details.findViewById(R.id.pager), 0, TournamentDetailsInfoFragment.class).requireView();
        // The wait ends only when the add-ons-used row is VISIBLE.
        run.await("the add-ons used", () -> info.findViewById(R.id.addonsUsedContainer).getVisibility() == View.VISIBLE);
    }

    /** The tournament tab's countdown stops with the lobby: after its Exit, the row's time no longer changes. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void theLobbysExitStopsTheTournamentCountdown() throws Exception {
        // Has Robolectric run a real CountDownTimer, so the row's countdown ticks as the looper
        // advances; it is set before the lobby exists and cleared in finally.
        System.setProperty("robolectric.useRealCountDownTimer", "true");
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            LobbyActivity lobby = device.enterLobby();
            device.tap(lobby.getString(R.string.tournaments_tab_label));
            ViewPager2 pager = lobby.findViewById(R.id.pager);
            // A one-element array lets the wait lambda, which can only capture effectively final
            // variables, pass the found view back out.
            TextView[] startsIn = new TextView[1];
            device.runUntil("the countdown", () -> {
                // Finds the current page's fragment by its "f" plus item id tag, as
                // FragmentStateAdapter names it.
                Fragment tab = lobby.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
                // The fragment, or its view, may not exist yet on an early try, which gives null
                // here and makes the wait try again.
                startsIn[0] = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.tournament_item_starts_in);
                // A colon in the text is taken as a sign that a time is showing.
                return startsIn[0] != null && startsIn[0].isShown() && startsIn[0].getText().toString().contains(":");
            });
            device.pressBack();
            device.runUntil("the exit question", () -> device.screenTexts().contains("Do you want to exit?"));
            device.tap("Exit");
            // A null foreground means no activity of the app is left.
            device.runUntil("the program closed", () -> device.getForeground() == null);
            // The text is read after the exit, so any later change could only come from a
            // countdown still running.
            String shown = startsIn[0].getText().toString();
            // Moves the main looper three seconds on; a running timer would tick within that time
            // and change the text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(shown, startsIn[0].getText().toString());
        } finally {
            System.clearProperty("robolectric.useRealCountDownTimer");
        }
    }

    /** From the README's start, the lobby's tab of that label, then its first tournament's details; the lobby. */
    private static LobbyActivity openFirstTournament(HostDevice device, int tab) {
        // Once opened, the lobby is tapped to the tab whose label resource was given.
        LobbyActivity lobby = device.enterLobby();
        device.tap(lobby.getString(tab));
        // The image must be both present and shown, so that the tap lands on a visible row of that
        // tab.
        device.runUntil("the tab's tournament", () -> lobby.findViewById(R.id.tournament_item_image) != null
                && lobby.findViewById(R.id.tournament_item_image).isShown());
        // The tap starts the details screen; callers wait for it themselves.
        device.tap(lobby.findViewById(R.id.tournament_item_image));
        // Returns the lobby so callers can wait for it again after leaving the details.
        return lobby;
    }

    /** From the README's start, the tournament tab's tournament: its details' labels stand apart from their values and each other. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void theDetailsLabelsStandApart() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            openFirstTournament(device, R.string.tournaments_tab_label);
            // Waits until all three labels are present before measuring.
            device.runUntil("its details", () -> device.getForeground() instanceof TournamentDetailsActivity
                    && device.screenTexts().containsAll(List.of("Starts", "Late registration", "Re-entry")));
            Activity details = device.getForeground();
            // A strictly smaller right edge means the label ends before its value begins, with no
            // overlap and no shared edge.
            assertTrue("Starts before its time", details.findViewById(R.id.registrationOpens).getRight()
                    < details.findViewById(R.id.registration_opens_timer).getLeft());
            assertTrue("Late registration before Re-entry", details.findViewById(R.id.late_registration_feature).getRight()
                    < details.findViewById(R.id.re_entry_feature).getLeft());
        }
    }

    /** The blinds of the rows that the foreground details' structure tab shows as the current level; then Back. */
    private static List<String> currentLevels(HostDevice device) {
        // Precondition: a details screen is or becomes the foreground.
        device.runUntil("the details", () -> device.getForeground() instanceof TournamentDetailsActivity);
        Activity details = device.getForeground();
        // The structure tab is opened by tapping its label text.
        device.tap(details.getString(R.string.tournament_details_structure_tab_label));
        RecyclerView levels = details.findViewById(R.id.tournament_structure_recycler_view);
        device.runUntil("the blind levels", () -> levels.findViewById(R.id.tournament_structure_blind) != null);
        List<String> current = new ArrayList<>();
        // Only the list's attached children are checked, so rows scrolled off screen do not count.
        for (int row = 0; row < levels.getChildCount(); row++) {
            TextView blind = levels.getChildAt(row).findViewById(R.id.tournament_structure_blind);
            // The current level is the row whose blind text uses the accent colour; rows without
            // that view are skipped.
            if (blind != null && blind.getCurrentTextColor() == details.getColor(R.color.accent)) {
                current.add(blind.getText().toString());
            }
        }
        // Back leaves the details; callers wait for the screen they expect.
        device.pressBack();
        return current;
    }

    /** At the table: the level and the next blinds that its tournament info reads, then the current levels of the details it opens. */
    private static List<String> levelAtTheTable(HostDevice device, Activity table) {
        // Opens the table's tournament info.
        device.tap(table.findViewById(R.id.table_info_view));
        device.runUntil("the tournament info", () -> device.screenTexts().contains("Blinds:"));
        List<String> texts = device.screenTexts();
        // Each value is the text right after its label in screenTexts' order. For example, if
        // "Blinds:" is followed by "#1" and "Next blinds:" by "20/40", the list starts ["#1",
        // "20/40"].
        List<String> shown = new ArrayList<>(List.of(texts.get(texts.indexOf("Blinds:") + 1), texts.get(texts.indexOf("Next blinds:") + 1)));
        device.pressBack();
        // The secondary info view opens the tournament's details, which currentLevels reads and
        // then leaves with Back.
        device.tap(table.findViewById(R.id.table_info_secondary_view));
        shown.addAll(currentLevels(device));
        // Waits until the same table activity is in front again before returning.
        device.runUntil("the table", () -> device.getForeground() == table);
        return shown;
    }

    /**
     * From the README's start, the sit&go's blind level: none before it starts, the first level at
     * its first hand, and with levels of a second the next one at the next hand, whose next blinds
     * (the live lobby's update) are the level after.
     */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void theStructureAndTheTablesInfoShowTheCurrentBlindLevel() throws Exception {
        // Makes each blind level last one second, so the second hand is played at the next level;
        // cleared in finally.
        System.setProperty("gameserver.blindLevelSeconds", "1");
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            LobbyActivity lobby = openFirstTournament(device, R.string.sit_n_go_tab_label);
            // Before the sit&go starts, no level is in the accent colour, so the list is empty.
            assertEquals(List.of(), currentLevels(device));

            // currentLevels pressed Back, so this waits until the lobby is in front again.
            device.runUntil("the lobby", () -> device.getForeground() == lobby);
            device.tap(lobby.findViewById(R.id.tournament_item_register_button));
            // The registration dialog is tagged with its class's simple name.
            device.runUntil("the registration", () -> lobby.getSupportFragmentManager()
                    .findFragmentByTag(TournamentRegistrationDialog.class.getSimpleName()) != null);
            device.tap(lobby.getString(R.string.register));
            // The shown check/call control marks the player's first turn at the new table.
            device.runUntil("my first turn", () -> device.getForeground() instanceof PokerTableActivity
                    && device.getForeground().findViewById(R.id.game_commands_check_call) != null
                    && device.getForeground().findViewById(R.id.game_commands_check_call).isShown());
            Activity table = device.getForeground();
            // The first hand reads level #1, next blinds 20/40, and 10/20 as the structure's
            // current row.
            assertEquals(List.of("#1", "20/40", "10/20"), levelAtTheTable(device, table));

            // The hand id tells the first hand from the next one.
            TextView handId = table.findViewById(R.id.tableHandId);
            String firstHand = handId.getText().toString();
            View checkCall = table.findViewById(R.id.game_commands_check_call);
            // While the first hand lasts, each visible check/call is tapped to play it out. The
            // wait ends at the first turn of a hand with a different id.
            device.runUntil("my turn in the next hand", () -> {
                boolean next = !firstHand.contentEquals(handId.getText());
                if (checkCall.isShown() && !next) {
                    device.tap(checkCall);
                }
                return next && checkCall.isShown();
            });
            // One level later, everything moves up by one: #2, next blinds 40/80, and 20/40
            // current.
            assertEquals(List.of("#2", "40/80", "20/40"), levelAtTheTable(device, table));
        } finally {
            System.clearProperty("gameserver.blindLevelSeconds");
        }
    }
}
