package com.melsaro.mobilepoker.ui.lobby;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;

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
        try (GameServer server = GameServer.start(0, 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.launch();
            device.runUntil("the login screen", () -> device.getForeground() instanceof LoginActivity && device.onLoginScreen());

            // A wrong password: the alert says so, and its OK leaves the login screen to try again.
            device.logIn(RobolectricHost.USER, "wrong");
            device.runUntil("the wrong password alert", () -> device.screenTexts().contains("Wrong password"));
            device.tap("OK");
            device.runUntil("the alert closed", () -> !device.screenTexts().contains("Wrong password"));
            device.logIn(RobolectricHost.USER, RobolectricHost.PASSWORD);

            device.runUntil("the welcome over the lobby", () -> device.getForeground() instanceof LobbyActivity
                    && device.screenTexts().contains("Welcome to the stand-in game server"));
            device.pressBack();
            LobbyActivity lobby = (LobbyActivity) device.getForeground();
            device.tap(lobby.getString(R.string.private_game_tab_label));
            device.runUntil("the lobby listing Oak and Pine", () -> device.screenTexts().containsAll(List.of("Oak", "Pine")));
        }
    }
}
