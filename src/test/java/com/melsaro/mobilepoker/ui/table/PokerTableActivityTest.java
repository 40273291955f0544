package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The table screen a lobby row tap opens: PokerTableActivity with a PokerTableFragment page for
 * the joined ring table, its seated player and its free seats, and the table's drawers (chat and
 * history, settings), in portrait and in landscape.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableActivityTest {

    private static boolean filled(View view) {
        return view != null && view.isLaidOut() && ((ViewGroup) view).getChildCount() > 0;
    }

    private static void assertTableShown(JoinedTable table, int settingsContainer) throws Exception {
        PokerTableActivity activity = table.activity();
        assertFalse(activity.isFinishing());
        assertTrue(table.shownTable().getView().isShown());
        View house = table.seat(JoinedTable.HOUSE_PLAYER_ID);
        assertEquals(JoinedTable.HOUSE_PLAYER_ID, ((PlayerView) house.getTag()).getPlayerId());
        // Each seat shows at its own place on the table.
        Rect houseArea = new Rect();
        Rect freeArea = new Rect();
        assertTrue(house.getGlobalVisibleRect(houseArea) && JoinedTable.freeSeatShown(table.shownTable().getView()).getGlobalVisibleRect(freeArea));
        assertFalse(Rect.intersects(houseArea, freeArea));
        // The recent-table bar's row leaves the screen to the table; every image control has a size.
        View window = activity.getWindow().getDecorView();
        View row = ((ViewGroup) activity.findViewById(R.id.recent_table_list_recycler_view)).getChildAt(0);
        assertTrue(row.getWidth() <= window.getWidth() / 4 && row.getHeight() <= window.getHeight() / 4);
        StandInServerApp.assertImageControlsHaveSize(window);

        // The settings button opens the settings drawer with its list of items.
        activity.findViewById(R.id.navigation_open_settings).performClick();
        View settings = activity.findViewById(settingsContainer);
        StandInServerApp.await("settings drawer", () -> settings.getVisibility() == View.VISIBLE
                && filled(settings.findViewById(R.id.navigation_items_recycler_view)));
        activity.closeDrawer();

        // The chat drawer: the history drawer with its pages (chat, quick chat, GIFs, mute,
        // history, statistics), switched to chat.
        activity.openDrawer(DrawerActor.TABLE_CHAT);
        View history = activity.findViewById(R.id.navigation_history_container);
        StandInServerApp.await("chat drawer", () -> history.getVisibility() == View.VISIBLE
                && filled(((ViewGroup) history.findViewById(R.id.pager)).getChildAt(0)));
    }

    @Test
    public void joinedTableOpensInPortrait() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            assertTableShown(table, R.id.navigation_table_portrait_container);
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void joinedTableOpensInLandscape() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            assertTableShown(table, R.id.navigation_table_landscape_container);
        }
    }
}
