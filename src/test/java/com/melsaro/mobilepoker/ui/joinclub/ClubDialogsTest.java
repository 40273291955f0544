package com.melsaro.mobilepoker.ui.joinclub;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * The landscape lobby of a skin with clubs, as the start host runs it against the stand-in game
 * server: joining a club by its code (an unknown code first, then trying again) shows the club's
 * panel with its logo, and its info bubble's Leave brings back JOIN CLUB. (The external alignment panel that the
 * server turns on: ServerDrivenDialogsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w891dp-h411dp-land")
public class ClubDialogsTest {

    @After
    public void close() {
        System.clearProperty("gameserver.clubs");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void joiningAClubShowsItsPanelAndLeavingBringsBackJoinClub() throws Exception {
        System.setProperty("gameserver.clubs", "true");
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            LobbyActivity lobby = device.enterLobby();
            View joinClub = lobby.findViewById(R.id.join_club);
            device.tap(joinClub);
            join(device, lobby, "Kings");
            device.runUntil("no results", () -> device.screenTexts().contains("TRY AGAIN"));
            device.tap("Try again");
            join(device, lobby, "Aces");
            device.runUntil("the congratulations", () -> device.screenTexts().contains("OK"));
            device.tap("OK");

            View club = lobby.findViewById(R.id.edit_club_info);
            device.runUntil("the club's panel", () -> club.isShown() && !joinClub.isShown()
                    && device.screenTexts().contains("Aces"));
            // The logo that the settings name, the stand-in's red square, in place of the default avatar.
            ImageView logo = club.findViewById(R.id.club_image);
            device.runUntil("the club's logo", () -> logo.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0) == 0xFFC62828);
            device.tap(club.findViewById(R.id.info));
            device.runUntil("the club's info", () -> device.screenTexts().contains("The stand-in's club"));
            device.tap("Leave club");
            device.runUntil("JOIN CLUB", () -> joinClub.isShown() && !club.isShown());
            assertTrue(device.screenTexts().contains("JOIN CLUB"));
        }
    }

    private static void join(HostDevice device, LobbyActivity lobby, String code) {
        device.runUntil("the join dialog", () -> device.screenTexts().contains("JOIN"));
        View dialog = ((DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag("JoinClubDialog")).requireDialog()
                .getWindow().getDecorView();
        ((PokerEditText) dialog.findViewById(R.id.club_name)).setText(code);
        device.tap(dialog.findViewById(R.id.join_club_dialog_layout_join));
    }
}
