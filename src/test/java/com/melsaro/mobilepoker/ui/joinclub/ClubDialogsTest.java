package com.melsaro.mobilepoker.ui.joinclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The landscape lobby of a skin with clubs, signed in to the stand-in game server: joining a club
 * by its code (an unknown code first, then trying again) and the club's info bubble. (The external
 * alignment panel that the server turns on: ServerDrivenDialogsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ClubDialogsTest {

    private LoggedInSession session;

    @Before
    public void signIn() throws Exception {
        System.setProperty("gameserver.clubs", "true");
        session = new LoggedInSession();
    }

    @After
    public void close() throws Exception {
        session.close();
        System.clearProperty("gameserver.clubs");
    }

    @Test
    public void joiningAClubGoesThroughItsDialogs() throws Exception {
        LobbyActivity lobby = session.openLobby(LobbyActivity.class);
        lobby.findViewById(R.id.join_club).performClick();
        session.settle();
        join(lobby, "Kings");

        View noResults = shown(lobby, JoinClubNoResultsDialog.class);
        noResults.findViewById(R.id.try_again).performClick();
        session.settle();
        join(lobby, "Aces");

        View congrats = shown(lobby, JoinClubCongratsDialog.class);
        congrats.findViewById(R.id.okay).performClick();
        session.settle();
        TextView clubName = lobby.findViewById(R.id.edit_club_info).findViewById(R.id.club_name);
        assertEquals("Aces", clubName.getText().toString());

        lobby.findViewById(R.id.edit_club_info).findViewById(R.id.info).performClick();
        PopupWindow info = shadowOf(session.app).getLatestPopupWindow();
        assertTrue(info.isShowing());
        info.getContentView().findViewById(R.id.leave_club).performClick();
        session.settle();
        assertTrue(lobby.findViewById(R.id.join_club).isShown());
    }

    private void join(LobbyActivity lobby, String code) throws InterruptedException {
        View join = shown(lobby, JoinClubDialog.class);
        ((PokerEditText) join.findViewById(R.id.club_name)).setText(code);
        join.findViewById(R.id.join_club_dialog_layout_join).performClick();
        session.settle();
    }

    private View shown(LobbyActivity lobby, Class<? extends ClubDialog> dialog) {
        return session.showing(lobby, dialog).requireDialog().getWindow().getDecorView();
    }
}
