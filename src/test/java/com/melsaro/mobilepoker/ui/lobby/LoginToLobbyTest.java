/*
 * Runs the app against a real GameServer started on the shared HTTP port, one fresh server and
 * HostDevice per test. HostDevice stands in for a user: it launches, taps by text or by view,
 * presses Back and waits in runUntil until a labelled condition holds. The server sits in
 * try-with-resources, so it is closed even when a wait fails. This frees the port for the next
 * test. The device's log consumer returns Unit.INSTANCE for each line, which drops all output.
 * cents turns a button's label into a number so that the bet test can compare two amounts.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.shop.ShopActivity;
import com.melsaro.mobilepoker.ui.shop.emoticons.BuyEmoticonActivity;
import com.melsaro.mobilepoker.ui.table.JoinedTable;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * The way into the game against the stand-in game server, as the start command runs it: the
 * manifest's launcher activity opens the login screen, a wrong password's alert is closed by its
 * button, the README's account is typed in and the login button pressed, and the lobby the server's settings choose opens on play now; its ring
 * tab (labelled private games beside play now) lists the server's ring tables in the account's
 * default currency (Oak and Pine in US dollars).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = RobolectricHost.SCREEN)
public class LoginToLobbyTest {

    @Test
    public void theReadmeAccountLogsInToTheLobbyListingTheRingTables() throws Exception {
        // Closing in try-with-resources frees the shared port even when a runUntil below throws.
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            // The lambda is a Kotlin function that returns Unit, so each log line the device emits
            // is discarded.
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.launch();
            // The activity being in front is not enough; the wait also needs the device to report
            // the login screen as shown.
            device.runUntil("the login screen", () -> device.getForeground() instanceof LoginActivity && device.onLoginScreen());

            // A wrong password: the alert says so, and its OK leaves the login screen to try again.
            device.logIn(RobolectricHost.USER, "wrong");
            // The wrong password must bring up its alert before OK is tapped, or the tap would
            // find no button.
            device.runUntil("the wrong password alert", () -> device.screenTexts().contains("Wrong password"));
            device.tap("OK");
            // The real login runs only once the alert's text is gone from the screen.
            device.runUntil("the alert closed", () -> !device.screenTexts().contains("Wrong password"));
            device.logIn(RobolectricHost.USER, RobolectricHost.PASSWORD);

            // Both conditions are needed: the lobby in front and the settings' welcome text over
            // it. Back then closes that welcome and leaves the lobby in front, which is why the
            // cast below holds.
            device.runUntil("the welcome over the lobby", () -> device.getForeground() instanceof LobbyActivity
                    && device.screenTexts().contains("Welcome to the stand-in game server"));
            device.pressBack();
            LobbyActivity lobby = (LobbyActivity) device.getForeground();
            // The tab is found by its label from resources, so a change to the string resource
            // does not break the tap.
            device.tap(lobby.getString(R.string.private_game_tab_label));
            device.runUntil("the lobby listing Oak and Pine", () -> device.screenTexts().containsAll(List.of("Oak", "Pine")));
        }
    }

    /**
     * Back leaves the emoticon shop and a tournament's details to the screen the user came from, and
     * the lobby's Back and EXIT close the program, leaving no activity.
     */
    @Test
    public void backLeavesTheEmoticonShopAndATournamentsDetailsAndExitClosesTheProgram() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            // enterLobby takes the device through the login steps that the first test performs by
            // hand.
            LobbyActivity lobby = device.enterLobby();
            device.tap(lobby.findViewById(R.id.navigation_open_settings));
            // The drawer's entries appear only after the settings button opens it, so the Shop tap
            // waits for its text.
            device.runUntil("the drawer's shop", 1_500, () -> device.screenTexts().contains("Shop"));
            device.tap("Shop");
            device.runUntil("the shop", () -> device.getForeground() instanceof ShopActivity);
            device.tap("Buy emoticons");
            device.runUntil("the emoticons", () -> device.getForeground() instanceof BuyEmoticonActivity);
            device.pressBack();
            device.runUntil("the shop again", () -> device.getForeground() instanceof ShopActivity);
            device.pressBack();

            // Identity and not instanceof: the same lobby instance must be back, not a new one.
            device.runUntil("the lobby again", () -> device.getForeground() == lobby);
            device.tap(lobby.getString(R.string.tournaments_tab_label));
            device.runUntil("the tournament", () -> lobby.findViewById(R.id.tournament_item_image) != null);
            // The tournament's image opens its details screen; the wait above ensures the view
            // exists before the tap.
            device.tap(lobby.findViewById(R.id.tournament_item_image));
            device.runUntil("its details", () -> device.getForeground() instanceof TournamentDetailsActivity);
            device.pressBack();
            device.runUntil("the lobby after the details", () -> device.getForeground() == lobby);

            // Back on the lobby asks whether to exit, and Exit must leave no activity in front, so
            // null ends the test.
            device.pressBack();
            device.runUntil("the exit question", () -> device.screenTexts().contains("Do you want to exit?"));
            device.tap("Exit");
            device.runUntil("the program closed", () -> device.getForeground() == null);
        }
    }

    /** Deutsch picked on the login screen recreates it, and it shows again in German. */
    @Test
    public void pickingGermanShowsTheLoginScreenAgainInGerman() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.launch();
            device.runUntil("the login screen", device::onLoginScreen);
            // The English instance is kept so that the final check can tell a recreated activity
            // from the old one.
            LoginActivity english = (LoginActivity) device.getForeground();
            device.tap(english.findViewById(R.id.login_activity_language_container));
            device.runUntil("the languages", () -> device.screenTexts().contains("Deutsch"));
            device.tap("Deutsch");
            device.runUntil("Deutsch picked", () -> true);
            device.tap("OK");

            // The test requires a new instance with the German texts, and the language name
            // Deutsch still shown, before it passes.
            device.runUntil("the login screen in German", () -> device.getForeground() != english
                    && device.screenTexts().containsAll(List.of("Deutsch", "Passwort vergessen?", "Mit der Anmeldung akzeptieren Sie die")));
        }
    }

    /**
     * Back on a hand's replay (Profile, Hand history, a hand played at Oak), played, asks to leave it;
     * leaving shows the table the account still sits at, and the next replay plays on one tap of Play.
     */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void backLeavesTheHandReplayToTheTableStillOpen() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.enterLobby();
            JoinedTable.seatAtOak(device);
            // The fold button's being shown marks the account's turn at Oak.
            device.runUntil("the account to act", () -> device.getForeground().findViewById(R.id.game_commands_fold).isShown());
            device.tap(device.getForeground().findViewById(R.id.game_commands_fold));
            // Folding when a check is free asks for confirmation first; the confirming tap uses
            // the fold string from resources.
            device.runUntil("the fold question", () -> device.screenTexts().contains("Checking is free. Are you sure you want to fold?"));
            device.tap(device.getApp().getString(R.string.fold));
            // The first hand's id leaving the screen marks that the next hand has been dealt.
            device.runUntil("the next hand", () -> !device.screenTexts().contains("Hand id: 10100001"));

            // Home leaves the table for the lobby while the account stays seated at Oak.
            device.tap(device.getForeground().findViewById(R.id.navigation_home_button));
            device.runUntil("the lobby", () -> device.getForeground() instanceof LobbyActivity);
            DrawerLayout drawers = device.getForeground().findViewById(R.id.drawer_layout);
            device.tap(device.getForeground().findViewById(R.id.navigation_open_settings));
            // The profile entry is tapped only once the start drawer reports itself open.
            device.runUntil("the open drawer", () -> drawers.isDrawerOpen(GravityCompat.START));
            device.tap(device.getApp().getString(R.string.profile));
            device.runUntil("the profile's entries", () -> device.screenTexts().contains(device.getApp().getString(R.string.hand_history)));
            device.tap(device.getApp().getString(R.string.hand_history));
            // The replay screen lists sessions once its last-ten-hands view is tapped; the wait
            // then looks for a hand's start button.
            device.runUntil("the hand replay screen", () -> device.getForeground().findViewById(R.id.quick_hand_replay_last_ten_hands) != null);
            device.tap(device.getForeground().findViewById(R.id.quick_hand_replay_last_ten_hands));
            device.runUntil("the hand listed", () -> device.getForeground().findViewById(R.id.hand_session_item_start_hand_replay) != null);
            device.tap(device.getForeground().findViewById(R.id.hand_session_item_start_hand_replay));
            device.runUntil("the replay", () -> device.screenTexts().contains("Hand-Replay"));
            device.tap(device.getForeground().findViewById(R.id.game_commands_hand_replay_play_pause));
            // The text "Pot:" shows only once the replay is playing, not when it merely opens.
            device.runUntil("the replay playing", () -> device.screenTexts().contains("Pot:"));

            // Back on a playing replay asks to leave; leaving is confirmed in two taps, the
            // leave-table text then leave.
            device.pressBack();
            device.runUntil("the leave question", () -> device.screenTexts().contains("LEAVE TABLE"));
            device.tap(device.getApp().getString(R.string.leave_table_text));
            device.runUntil("its confirmation", () -> device.screenTexts().contains("LEAVE"));
            device.tap(device.getApp().getString(R.string.leave));
            // The table screen must be in front, showing "House" and no longer showing the
            // replay's title.
            device.runUntil("Oak again", () -> device.getForeground() instanceof PokerTableActivity
                    && !device.screenTexts().contains("Hand-Replay") && device.screenTexts().contains("House"));

            // From the table, home leads back to the hand list here, as the wait expects, not to
            // the lobby.
            device.tap(device.getForeground().findViewById(R.id.navigation_home_button));
            device.runUntil("the hand list", () -> device.getForeground().findViewById(R.id.hand_session_item_start_hand_replay) != null);
            device.tap(device.getForeground().findViewById(R.id.hand_session_item_start_hand_replay));
            device.runUntil("the replay again", () -> device.screenTexts().contains("Hand-Replay"));
            device.tap(device.getForeground().findViewById(R.id.game_commands_hand_replay_play_pause));
            // A single tap of Play must start the second replay; the check is that "Pot:" appears
            // after one tap.
            device.runUntil("the second replay playing on one tap", () -> device.screenTexts().contains("Pot:"));
        }
    }

    /** At Oak, Plus raises the bet: the bet button shows the higher amount once the slider is drawn. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void plusAtOakRaisesTheBetShown() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.enterLobby();
            JoinedTable.seatAtOak(device);
            // The bet button's being shown marks the account's turn; its amount is read before
            // Plus is tapped.
            device.runUntil("the account to act", () -> device.getForeground().findViewById(R.id.game_commands_bet_raise).isShown());
            TextView betRaise = device.getForeground().findViewById(R.id.game_commands_bet_raise);
            long before = cents(betRaise);
            device.tap(device.getForeground().findViewById(R.id.game_commands_plus));
            // Only a strictly larger parsed amount ends the wait; an unchanged label keeps it
            // waiting until it gives up.
            device.runUntil("a higher bet shown", () -> cents(betRaise) > before);
        }
    }

    /** The amount a button shows, in cents (0 without one). */
    private static long cents(TextView button) {
        // Every non-digit is dropped, so "$0.40" becomes "040", which parses as 40; a label with
        // no digits gives 0. A long run of digits past the long range makes parseLong throw.
        String digits = button.getText().toString().replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
