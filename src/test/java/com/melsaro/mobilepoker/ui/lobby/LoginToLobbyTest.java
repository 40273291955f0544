package com.melsaro.mobilepoker.ui.lobby;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.shop.ShopActivity;
import com.melsaro.mobilepoker.ui.shop.emoticons.BuyEmoticonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * The way into the game against the stand-in game server, as the start command runs it: the
 * manifest's launcher activity opens the login screen, the README's account is typed in and the
 * login button pressed, and the lobby the server's settings choose opens on play now; its ring
 * tab (labelled private games beside play now) lists the server's ring tables in the account's
 * default currency (Oak and Pine in US dollars). Back leaves a screen to the one the user came
 * from, and the lobby's exit closes the program.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = RobolectricHost.SCREEN)
public class LoginToLobbyTest {

    /** On the HTTP port of the class's other tests: the app keeps its first server address. */
    private static HostDevice lobby(GameServer server) {
        HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
        device.launch();
        device.runUntil("the login screen", () -> device.getForeground() instanceof LoginActivity && device.onLoginScreen());

        device.logIn(RobolectricHost.USER, RobolectricHost.PASSWORD);

        device.runUntil("the welcome over the lobby", () -> device.getForeground() instanceof LobbyActivity
                && device.screenTexts().contains("Welcome to the stand-in game server"));
        device.pressBack();
        return device;
    }

    @Test
    public void theReadmeAccountLogsInToTheLobbyListingTheRingTables() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = lobby(server);
            LobbyActivity lobby = (LobbyActivity) device.getForeground();
            device.tap(lobby.getString(R.string.private_game_tab_label));
            device.runUntil("the lobby listing Oak and Pine", () -> device.screenTexts().containsAll(List.of("Oak", "Pine")));
        }
    }

    @Test
    public void backLeavesTheEmoticonShopAndATournamentsDetailsAndExitClosesTheProgram() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = lobby(server);
            LobbyActivity lobby = (LobbyActivity) device.getForeground();
            device.tap(lobby.findViewById(R.id.navigation_open_settings));
            device.runUntil("the drawer's shop", 1_500, () -> device.screenTexts().contains("Shop"));
            device.tap("Shop");
            device.runUntil("the shop", () -> device.getForeground() instanceof ShopActivity);
            device.tap("Buy emoticons");
            device.runUntil("the emoticons", () -> device.getForeground() instanceof BuyEmoticonActivity);
            device.pressBack();
            device.runUntil("the shop again", () -> device.getForeground() instanceof ShopActivity);
            device.pressBack();

            device.runUntil("the lobby again", () -> device.getForeground() == lobby);
            device.tap(lobby.getString(R.string.tournaments_tab_label));
            device.runUntil("the tournament", () -> lobby.findViewById(R.id.tournament_item_image) != null);
            device.tap(lobby.findViewById(R.id.tournament_item_image));
            device.runUntil("its details", () -> device.getForeground() instanceof TournamentDetailsActivity);
            device.pressBack();
            device.runUntil("the lobby after the details", () -> device.getForeground() == lobby);

            device.tap("Cancel"); // the currency's theme, offered at login
            device.pressBack();
            device.runUntil("the exit question", () -> device.screenTexts().contains("Do you want to exit?"));
            device.tap("Exit");
            device.runUntil("the program closed", () -> device.getForeground() == null);
        }
    }
}
