package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tournament picked in the lobby's tournament tab opens its details screen, whose tabs (info,
 * structure, payouts, players, tables, as the tournament has them) each open.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsActivityTest {

    private StandInServerApp run;

    @Before
    public void start() throws Exception {
        run = new StandInServerApp();
    }

    @After
    public void stop() throws Exception {
        run.close();
    }

    @Test
    public void tournamentFromTheLobbyOpensItsDetailsAndTabs() {
        LobbyActivity lobby = run.logIn(LobbyActivity.class);
        ViewPager2 lobbyPager = lobby.findViewById(R.id.pager);
        int tournaments = lobbyPager.getAdapter().getItemCount() - 1;
        TournamentFragment tab = run.showPage(lobby.getSupportFragmentManager(), lobbyPager, tournaments, TournamentFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.table_item_list_recycler_view);
        run.await("a listed tournament", () -> list.findViewById(R.id.tournament_item_image) != null);
        list.findViewById(R.id.tournament_item_image).performClick();

        TournamentDetailsActivity details = run.open(TournamentDetailsActivity.class);
        ViewPager2 pager = details.findViewById(R.id.pager);
        assertTrue(pager.getAdapter().getItemCount() > 0);
        for (int page = 0; page < pager.getAdapter().getItemCount(); page++) {
            run.showPage(details.getSupportFragmentManager(), pager, page, Fragment.class);
        }
    }
}
