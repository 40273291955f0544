package com.melsaro.mobilepoker.ui.lobby.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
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
 * With the skin's tile lobby on, the login opens the tile lobby, whose tabs (home, poker, deposit,
 * casino when enabled, account) each open.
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
            pager.setCurrentItem(tab, false);
            String tag = "f" + tab;
            run.await("tab " + tab, () -> {
                Fragment page = lobby.getSupportFragmentManager().findFragmentByTag(tag);
                return page != null && page.isResumed() && page.getView() != null;
            });
            tabs.add(lobby.getSupportFragmentManager().findFragmentByTag(tag).getClass().getSimpleName());
        }
        assertTrue(tabs.toString(), tabs.size() >= 4);
        assertEquals("HomeFragment", tabs.get(0));
        assertEquals("PokerFragment", tabs.get(1));
        assertEquals("MemberProfileFragment", tabs.get(tabs.size() - 1));
    }
}
