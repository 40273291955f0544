/*
 * Tests the standard lobby against a StandInServerApp. The app is created before each test and
 * closed after it. showDrawersAndTabs is shared by the portrait and landscape tests: it logs in,
 * slides the settings drawer open and shut, visits every pager tab, waits for the ring tab's rows
 * and leaves the filters drawer open. The portrait test then checks the exact tab count and the
 * play-now popup. The currency test follows the Euro choice from the currency menu's popup list to
 * the theme dialog.
 */
package com.melsaro.mobilepoker.ui.lobby.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ui.CurrencyThemeDialog;
import com.melsaro.mobilepoker.ui.common.dialog.InfoDialog;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowGameFragment;
import com.melsaro.mobilepoker.ui.lobby.ring.RingGameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The standard lobby, portrait and landscape, as the login opens it against the stand-in server:
 * the settings drawer with the member's name, the filters drawer, and every tab the settings
 * enable (play now, ring, sit&go, spin&go, tournaments), the ring tab listing the server's tables.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyActivityTest {

    /**
     * Used by every test and helper for logging in, polling with await and showing pager pages.
     */
    private StandInServerApp run;

    @Before
    public void start() throws Exception {
        // Built fresh per test, so no server or app state carries over between tests.
        run = new StandInServerApp();
    }

    @After
    public void stop() throws Exception {
        run.close();
    }

    @Test
    public void lobbyShowsItsDrawersAndEveryTab() throws Exception {
        // The portrait checks below run on the lobby the helper leaves behind, with the filters
        // drawer still open.
        LobbyActivity lobby = showDrawersAndTabs();
        // Only the landscape lobby runs the club controller, so only it has the club's views.
        assertNull(lobby.findViewById(R.id.join_club));
        // The helper only requires at least four tabs, but portrait must have exactly five.
        assertEquals(5, ((ViewPager2) lobby.findViewById(R.id.pager)).getAdapter().getItemCount());
        Fragment playNow = showTab(lobby, 0);
        assertTrue(playNow instanceof PlayNowGameFragment);
        // The buy-in card opens its list of buy-ins.
        playNow.requireView().findViewById(R.id.play_now_card_buy_in).performClick();
        assertTrue(shadowOf(run.app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theEurosThemeIsOfferedOnceTheUserSwitchesToEuro() {
        LobbyActivity lobby = run.logIn(LobbyActivity.class);
        // Waits for the welcome so the currency dialog's absence below is checked after startup,
        // and its later appearance can only come from the Euro choice.
        run.await("the welcome", () -> lobby.getSupportFragmentManager().findFragmentByTag(InfoDialog.class.getSimpleName()) != null);
        assertNull(lobby.getSupportFragmentManager().findFragmentByTag(CurrencyThemeDialog.class.getSimpleName()));
        // The currency menu's Euro.
        lobby.findViewById(R.id.currency_menu_item).performClick();
        // The popup's content may wrap the list, so list searches down into it.
        ListView currencies = list(shadowOf(run.app).getLatestPopupWindow().getContentView());
        for (int i = 0; i < currencies.getAdapter().getCount(); i++) {
            // Every item whose text is "Euro" is clicked. If none matches, no click happens.
            if ("Euro".equals(currencies.getAdapter().getItem(i).toString())) {
                currencies.performItemClick(currencies.getAdapter().getView(i, null, currencies), i, currencies.getAdapter().getItemId(i));
            }
        }
        // Passes only once the fragment manager shows CurrencyThemeDialog after the switch.
        StandInServerApp.showing(lobby.getSupportFragmentManager(), CurrencyThemeDialog.class);
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, else the first ListView
     * among its descendants in child order, else null.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test in the condition stops the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeLobbyShowsItsDrawersAndEveryTab() throws Exception {
        // The same walk under the land qualifier. The portrait-only checks are left out.
        showDrawersAndTabs();
    }

    private LobbyActivity showDrawersAndTabs() {
        LobbyActivity lobby = run.logIn(LobbyActivity.class);
        DrawerLayout drawers = lobby.findViewById(R.id.drawer_layout);

        lobby.findViewById(R.id.navigation_open_settings).performClick();
        // Robolectric draws no frames: the drawer's slide advances only through computeScroll.
        run.await("settings drawer", () -> {
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.START);
        });
        // The drawer is checked while fully open, after computeScroll has finished the slide.
        StandInServerApp.assertImageControlsHaveSize(drawers);
        TextView name = lobby.findViewById(R.id.navigation_item_user_name);
        assertEquals(StandInServerApp.USER, name.getText().toString());
        lobby.closeDrawer();
        // Waits until the drawer is not even partly visible, so the slide is finished before the
        // tabs are walked.
        run.await("settings drawer closed", () -> {
            drawers.computeScroll();
            return !drawers.isDrawerVisible(Gravity.START);
        });

        ViewPager2 pager = lobby.findViewById(R.id.pager);
        // One tab per game type the settings enable; the ring tab lists the server's tables.
        assertTrue(pager.getAdapter().getItemCount() >= 4);
        // -1 means no ring tab has been found. Every tab is shown, and the last RingGameFragment
        // index wins.
        int ringTab = -1;
        for (int tab = 0; tab < pager.getAdapter().getItemCount(); tab++) {
            if (showTab(lobby, tab) instanceof RingGameFragment) {
                ringTab = tab;
            }
        }
        assertTrue(ringTab >= 0);
        // The loop ended on the last tab, so the ring tab is shown again before its list is read.
        RecyclerView rings = showTab(lobby, ringTab).requireView().findViewById(R.id.table_item_list_recycler_view);
        // The adapter may be null or empty until the server's tables arrive, so this polls for at
        // least one row.
        run.await("the ring tables", () -> rings.getAdapter() != null && rings.getAdapter().getItemCount() > 0);

        lobby.findViewById(R.id.filter_menu_item).performClick();
        run.await("filters drawer", () -> {
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.END);
        });
        // isShown is true only if the container and all its ancestors are visible.
        assertTrue(lobby.findViewById(R.id.navigation_filters_container).isShown());
        return lobby;
    }

    private Fragment showTab(LobbyActivity lobby, int tab) {
        // The view passed is the lobby's ViewPager2. The page comes back typed only as Fragment.
        return run.showPage(lobby.getSupportFragmentManager(), lobby.findViewById(R.id.pager), tab, Fragment.class);
    }
}
