package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.melsaro.mobilepoker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The table screen a lobby row tap opens: PokerTableActivity with one PokerTableFragment page for
 * the joined table, in portrait and in landscape.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableActivityTest {

    private static PokerTableFragment shownTable(PokerTableActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PokerTableFragment && fragment.getView() != null) {
                return (PokerTableFragment) fragment;
            }
        }
        return null;
    }

    private static void assertTableShown(JoinedTable table) throws Exception {
        PokerTableActivity activity = table.screen.get();
        JoinedTable.await("table page", () -> shownTable(activity) != null);
        assertFalse(activity.isFinishing());
        View page = shownTable(activity).getView();
        assertNotNull(page.findViewById(R.id.tablePlayerView1));
        assertTrue(page.isShown());
    }

    @Test
    public void joinedTableOpensInPortrait() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            assertTableShown(table);
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void joinedTableOpensInLandscape() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            assertTableShown(table);
        }
    }
}
