package com.melsaro.mobilepoker.ui.lobby.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The standard lobby as the login opens it against the stand-in server: the settings drawer with
 * the member's name, the filters drawer, and every tab (play now, ring, sit&go, spin&go,
 * tournaments), the ring tab listing the server's tables.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyActivityTest {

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
    public void lobbyShowsItsDrawersAndEveryTab() throws Exception {
        LobbyActivity lobby = Robolectric.buildActivity(LobbyActivity.class, run.logIn(LobbyActivity.class)).setup().get();
        DrawerLayout drawers = lobby.findViewById(R.id.drawer_layout);

        lobby.findViewById(R.id.navigation_open_settings).performClick();
        run.await("settings drawer", () -> drawers.isDrawerOpen(Gravity.START));
        TextView name = lobby.findViewById(R.id.navigation_item_user_name);
        assertEquals(StandInServerApp.USER, name.getText().toString());
        lobby.closeDrawer();
        run.await("settings drawer closed", () -> !drawers.isDrawerOpen(Gravity.START));

        ViewPager2 pager = lobby.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getItemCount());
        for (int tab = 0; tab < pager.getAdapter().getItemCount(); tab++) {
            pager.setCurrentItem(tab, false);
            String tag = "f" + tab;
            run.await("tab " + tab, () -> {
                Fragment page = lobby.getSupportFragmentManager().findFragmentByTag(tag);
                return page != null && page.isResumed() && page.getView() != null;
            });
        }

        pager.setCurrentItem(1, false);
        RecyclerView rings = lobby.getSupportFragmentManager().findFragmentByTag("f1").requireView()
                .findViewById(R.id.table_item_list_recycler_view);
        run.await("the ring tables", () -> rings.getAdapter() != null && rings.getAdapter().getItemCount() > 0);

        lobby.findViewById(R.id.filter_menu_item).performClick();
        run.await("filters drawer", () -> drawers.isDrawerOpen(Gravity.END));
        assertNotNull(lobby.findViewById(R.id.navigation_filters_container));
        assertTrue(lobby.findViewById(R.id.navigation_filters_container).isShown());
    }
}
