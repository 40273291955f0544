/*
 * Tests the lobby's special tables against a StandInServerApp, starting each test already logged
 * in to the lobby. Two helpers move through the ViewPager2: tab picks the first page of a given
 * fragment class, and ring re-lays the ring tab's list until a row titled with the given name
 * appears. Each test clicks part of a row or button and then waits for the dialog or
 * PokerTableActivity it should bring up.
 */
package com.melsaro.mobilepoker.ui.lobby.standard;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.dialogs.CallTimeDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_ring.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.lobby.JoinTablePasswordDialog;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowGameFragment;
import com.melsaro.mobilepoker.ui.lobby.ring.RingGameFragment;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stand-in's special tables in the lobby: play now joins its table, the mixed table shows
 * its games, the call-time table its rules, and the private table asks its password.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyTablesTest {

    private StandInServerApp run;
    private LobbyActivity lobby;

    @Before
    public void start() throws Exception {
        run = new StandInServerApp();
        // Every test starts from this lobby, so the tab and ring helpers can use it directly.
        lobby = run.logIn(LobbyActivity.class);
    }

    @After
    public void stop() throws Exception {
        run.close();
    }

    @Test
    public void playNowJoinsATable() {
        Fragment playNow = tab(PlayNowGameFragment.class);
        View join = playNow.requireView().findViewById(R.id.play_now_button);
        // The join button stays disabled until a play-now table is available, so isEnabled is
        // polled before clicking.
        run.await("a play-now table", join::isEnabled);
        join.performClick();
        // Passes only when run.nextStarted yields a started PokerTableActivity.
        assertTrue(run.nextStarted(PokerTableActivity.class) != null);
    }

    @Test
    public void mixAndCallTimeTablesShowTheirDetails() {
        ring("Maple").findViewById(R.id.game_name).performClick();
        MixTableDetailsDialog mix = StandInServerApp.showing(lobby.getSupportFragmentManager(), MixTableDetailsDialog.class);
        RecyclerView games = mix.requireDialog().findViewById(R.id.variantsRecyclerView);
        TextView rotation = mix.requireDialog().findViewById(R.id.rotateEveryTextView);
        // The rotation text fills in after the dialog opens, so this waits for it before counting
        // games.
        run.await("the mixed table's rotation", () -> rotation.getText().length() > 0);
        assertTrue(games.getAdapter().getItemCount() >= 2);
        // Dismissed at once, so the CallTimeDialog lookup below cannot pick up the mixed table's
        // dialog.
        mix.dismissNow();

        ViewGroup icons = ring("Cedar").findViewById(R.id.game_icons_container);
        // The call-time icon is the clickable one after the jackpot's.
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        StandInServerApp.showing(lobby.getSupportFragmentManager(), CallTimeDialog.class);
    }

    @Test
    public void thePrivateTableOpensWithItsPassword() {
        // The private table is opened by its whole row container, not its title.
        ring("Willow").findViewById(R.id.ring_lobby_item_container).performClick();
        JoinTablePasswordDialog dialog = StandInServerApp.showing(lobby.getSupportFragmentManager(), JoinTablePasswordDialog.class);
        PokerEditText password = dialog.requireDialog().findViewById(R.id.join_table_password_dialog_password);
        View join = dialog.requireDialog().findViewById(R.id.join_table_password_dialog_join);

        password.setText("wrong");
        join.performClick();
        // A wrong password leaves the dialog for another try.
        run.await("the refusal", () -> password.isEnabled() && join.isEnabled());

        // The second try uses the table name in lower case and must start the table activity.
        password.setText("willow");
        join.performClick();
        assertTrue(run.nextStarted(PokerTableActivity.class) != null);
    }

    /**
     * Shows pages in order, and each showPage makes that page current, until one is an instance of
     * type. Throws AssertionError if no page matches.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        ViewPager2 pager = lobby.findViewById(R.id.pager);
        for (int position = 0; position < pager.getAdapter().getItemCount(); position++) {
            Fragment page = run.showPage(lobby.getSupportFragmentManager(), pager, position, Fragment.class);
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The ring tab's row of the table of that name. */
    private View ring(String name) {
        RecyclerView list = tab(RingGameFragment.class).requireView().findViewById(R.id.table_item_list_recycler_view);
        // A one-element array lets the polling lambda hand the found row back.
        View[] row = new View[1];
        run.await(name + " in the ring list", () -> {
            // An exact 1080 by 20000 area makes the list lay out far more rows than a screen
            // holds. Laying out again on each poll picks up rows that arrived since the last poll.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20_000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.game_name);
                // contentEquals compares the title's characters. If several rows match, the last
                // one is kept.
                if (title != null && name.contentEquals(title.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }
}
