package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The table screen a lobby row tap opens: PokerTableActivity with a PokerTableFragment page for
 * the joined ring table, its seated player and its free seats, in portrait and in landscape.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableActivityTest {

    private static void assertTableShown(JoinedTable table) {
        assertFalse(table.activity().isFinishing());
        assertTrue(table.shownTable().getView().isShown());
        View house = table.seat(JoinedTable.HOUSE_PLAYER_ID);
        assertEquals(JoinedTable.HOUSE_PLAYER_ID, ((PlayerView) house.getTag()).getPlayerId());
        table.seat(-11);
    }

    @Test
    public void joinedTableOpensInPortrait() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            assertTableShown(table);
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void joinedTableOpensInLandscape() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            assertTableShown(table);
        }
    }
}
