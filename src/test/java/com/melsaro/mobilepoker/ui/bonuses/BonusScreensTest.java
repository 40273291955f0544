package com.melsaro.mobilepoker.ui.bonuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.jackpot.JackpotsInfoDialog;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.trb.TrueRakebackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The reward screens of the drawer, signed in to the stand-in game server: true rakeback, the
 * bonuses dialog with its tabs, refer-a-friend, and the jackpot info of a ring table.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusScreensTest {

    private LoggedInSession session;

    @Before
    public void signIn() throws Exception {
        session = new LoggedInSession();
    }

    @After
    public void close() throws Exception {
        session.close();
    }

    @Test
    public void rakebackBonusesAndReferralsOpen() throws Exception {
        TrueRakebackActivity trueRakeback = session.open(TrueRakebackActivity.class);
        assertFalse(trueRakeback.isFinishing());

        BonusDialog bonuses = session.show(trueRakeback, BonusDialog.class, null);
        session.turnPages(bonuses.requireDialog().getWindow().getDecorView());
        for (Class<?> tab : new Class<?>[]{RakeBackFragment.class, OtherBonusesFragment.class, TicketsFragment.class}) {
            assertTrue(tab.getSimpleName(), LoggedInSession.hasView(bonuses.getChildFragmentManager(), tab));
        }
        bonuses.dismiss();

        session.show(trueRakeback, ReferrerBonusesFragment.class, null);
    }

    @Test
    public void jackpotInfoOfARingTableOpens() throws Exception {
        TrueRakebackActivity host = session.open(TrueRakebackActivity.class);
        List<TableSummariesData<?>> rings = session.service.getPokerData().getTableSummariesDataList(TableType.RING);
        assertFalse(rings.isEmpty());
        JackpotsInfoDialog jackpot = session.show(host, JackpotsInfoDialog.class, JackpotsInfoDialog.makeBundle(rings.get(0).getId()));
        TextView description = jackpot.requireDialog().findViewById(R.id.jackpotDescriptionTextView);
        assertEquals("Lose with four of a kind or better", description.getText().toString());
    }
}
