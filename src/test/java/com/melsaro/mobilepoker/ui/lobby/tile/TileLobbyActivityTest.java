package com.melsaro.mobilepoker.ui.lobby.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * With the skin's tile lobby (and casino) on, the login opens the tile lobby, whose tabs (home,
 * poker with its game-type tabs, deposit, casino, account) each open.
 */
@RunWith(RobolectricTestRunner.class)
public class TileLobbyActivityTest {

    private StandInServerApp run;

    @Before
    public void start() throws Exception {
        System.setProperty("gameserver.tileLobby", "true");
        run = new StandInServerApp();
    }

    @After
    public void stop() throws Exception {
        run.close();
        System.clearProperty("gameserver.tileLobby");
    }

    @Test
    public void loginOpensTheTileLobbyWithEachTab() {
        TileLobbyActivity lobby = run.logIn(TileLobbyActivity.class);
        ViewPager2 pager = lobby.findViewById(R.id.pager);

        List<String> tabs = new ArrayList<>();
        for (int tab = 0; tab < pager.getAdapter().getItemCount(); tab++) {
            tabs.add(run.showPage(lobby.getSupportFragmentManager(), pager, tab, Fragment.class).getClass().getSimpleName());
        }
        assertEquals(List.of("HomeFragment", "PokerFragment", "DepositFragment", "CasinoFragment", "MemberProfileFragment"), tabs);

        // The poker tab holds the game types' lists in a pager of its own.
        pager.setCurrentItem(1, false);
        Fragment poker = lobby.getSupportFragmentManager().findFragmentByTag("f1");
        ViewPager2 games = poker.requireView().findViewById(R.id.pager);
        run.await("the poker tab's game types", () -> poker.isResumed() && games.getAdapter() != null);
        assertTrue(games.getAdapter().getItemCount() >= 4);
        for (int tab = 0; tab < games.getAdapter().getItemCount(); tab++) {
            run.showPage(poker.getChildFragmentManager(), games, tab, Fragment.class);
        }
        games.setCurrentItem(0, false);
        run.await("the ring tables", () -> {
            Fragment ring = poker.getChildFragmentManager().findFragmentByTag("f0");
            RecyclerView list = ring.requireView().findViewById(R.id.table_item_list_recycler_view);
            return ring.isResumed() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }
}
