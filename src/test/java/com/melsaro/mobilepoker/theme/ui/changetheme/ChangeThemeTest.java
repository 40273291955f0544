package com.melsaro.mobilepoker.theme.ui.changetheme;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * Change skin against the stand-in's theme list, from the start host's lobby: the player opens
 * Settings, Change skin, downloads the Gold theme (the system download service fetches its
 * archive from the stand-in), the app installs it, and Apply gives the app the theme's colours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = RobolectricHost.SCREEN)
public class ChangeThemeTest {

    @Test
    public void aDownloadedThemeIsApplied() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            LobbyActivity lobby = device.enterLobby();
            device.openLobbyDrawer(lobby);
            device.tap(lobby.getString(R.string.settings));
            device.runUntil("the settings entries", () -> device.screenTexts().contains(lobby.getString(R.string.change_skin)));
            // Change skin is the last entry, at the screen's foot: the menu is scrolled up to it.
            RecyclerView menu = lobby.findViewById(R.id.navigation_items_recycler_view);
            device.drag(menu, -menu.getHeight() / 2);
            device.runUntil("the menu at rest", () -> menu.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
            device.tap(lobby.getString(R.string.change_skin));
            device.runUntil("the themes", () -> device.getForeground() instanceof ChangeSkinActivity
                    && gold(device.getForeground()).findViewById(R.id.download_theme).isShown());
            scrollToGold(device);
            device.tap(gold(device.getForeground()).findViewById(R.id.download_theme));
            device.runUntil("the theme installed", () -> gold(device.getForeground()).findViewById(R.id.apply_theme).isEnabled());
            // The installed theme's list is shown anew, from its top.
            scrollToGold(device);
            device.tap(gold(device.getForeground()).findViewById(R.id.apply_theme));
            device.runUntil("the lobby in Gold", () -> device.getForeground() instanceof LobbyActivity
                    && "gold".equals(((LobbyActivity) device.getForeground()).getResources().getThemeId()));
            assertEquals(0xFFFFD700, device.getForeground().getResources().getColor(R.color.activeText));
        }
    }

    /**
     * The Gold theme is listed below the default's picture: the list is scrolled up to it once the
     * row shows its own picture, laid out (a row bound anew, as on an install, is short without it,
     * the list then fits the screen and takes no drag).
     */
    private static void scrollToGold(HostDevice device) {
        RecyclerView themes = device.getForeground().findViewById(R.id.poker_theme_list);
        device.runUntil("the Gold theme's picture", () -> !themes.isLayoutRequested()
                && ((ImageView) gold(device.getForeground()).findViewById(R.id.skin_image)).getDrawable() != null);
        device.drag(themes, -themes.getHeight() / 2);
        device.runUntil("the Gold theme", () -> themes.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && device.screenTexts().contains("Theme: Gold"));
    }

    /** The Gold theme's row on the Change skin screen. */
    private static View gold(Activity screen) {
        RecyclerView themes = screen.findViewById(R.id.poker_theme_list);
        for (int i = 0; i < themes.getChildCount(); i++) {
            android.widget.TextView name = themes.getChildAt(i).findViewById(R.id.skin_name);
            if (name.getText().toString().contains("Gold")) {
                return themes.getChildAt(i);
            }
        }
        throw new AssertionError("no Gold theme listed");
    }
}
