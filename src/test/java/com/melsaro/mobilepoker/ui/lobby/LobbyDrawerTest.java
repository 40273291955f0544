package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * The lobby's drawer as the start host runs it: after the login the server's welcome covers the
 * lobby; once it is closed the settings drawer slides open and its "Cashier" opens the cashier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = RobolectricHost.SCREEN)
public class LobbyDrawerTest {

    @Test
    public void theDrawersCashierOpensTheCashier() throws Exception {
        try (GameServer server = GameServer.start(0, 0)) {
            List<String> printed = new ArrayList<>();
            HostDevice device = new HostDevice(server, line -> {
                printed.add(line);
                return Unit.INSTANCE;
            });
            device.launch();
            device.runUntil("the login screen", device::onLoginScreen);
            device.logIn(RobolectricHost.USER, RobolectricHost.PASSWORD);
            device.runUntil("the welcome over the lobby", () -> device.getForeground() instanceof LobbyActivity
                    && device.screenTexts().contains("Welcome to the stand-in game server"));
            device.pressBack();

            LobbyActivity lobby = (LobbyActivity) device.getForeground();
            DrawerLayout drawers = lobby.findViewById(R.id.drawer_layout);
            View menu = lobby.findViewById(R.id.navigation_open_settings);
            // The menu button shows its image and opens the drawer.
            assertTrue(menu.isShown() && menu.getWidth() > 0 && menu.getHeight() > 0);
            device.tap(menu);
            device.runUntil("the open drawer listing the cashier", () -> drawers.isDrawerOpen(GravityCompat.START)
                    && device.screenTexts().contains("Cashier"));
            device.tap("Cashier");

            device.runUntil("the cashier", () -> device.getForeground() instanceof CashierActivity);
            assertTrue(printed.contains("[CashierActivity]"));
        }
    }
}
