package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registering for a sit&amp;go from its lobby row and unregistering again: the row's button opens
 * the registration dialog, whose button sends the request; the stand-in takes the entry fee and
 * gives it back, and the row's button turns from Register to Unregister and back.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentRegistrationTest {

    private static final int SIT_N_GO_ID = 201;
    /** Entry fee plus house fee of the stand-in's sit&go, in cents. */
    private static final long SIT_N_GO_COST = 550;

    private StandInServerApp run;
    private LobbyActivity lobby;

    /** The sit&go tab's list, once the server's sit&go is in it. */
    private RecyclerView sitNGoList() {
        ViewPager2 pager = lobby.findViewById(R.id.pager);
        SectionPagerAdapter tabs = (SectionPagerAdapter) pager.getAdapter();
        for (int position = 0; position < tabs.getItemCount(); position++) {
            if (tabs.getPageId(position) != TableType.SIT_N_GO.getValue()) {
                continue;
            }
            RecyclerView list = run.showPage(lobby.getSupportFragmentManager(), pager, position, TournamentFragment.class).requireView()
                    .findViewById(R.id.table_item_list_recycler_view);
            run.await("the sit&go row", () -> list.findViewById(R.id.tournament_item_register_button) != null);
            return list;
        }
        throw new AssertionError("no sit&go tab");
    }

    /** The row's button, then the button of the dialog it opens. */
    private void registerOrUnregister(RecyclerView list) {
        list.findViewById(R.id.tournament_item_register_button).performClick();
        StandInServerApp.showing(lobby.getSupportFragmentManager(), TournamentRegistrationDialog.class).getDialog().findViewById(R.id.register).performClick();
    }

    private static String buttonText(RecyclerView list) {
        return ((TextView) list.findViewById(R.id.tournament_item_register_button)).getText().toString();
    }

    @Test
    public void aSitNGoIsRegisteredAndUnregisteredFromItsLobbyRow() throws Exception {
        run = new StandInServerApp();
        try {
            lobby = run.logIn(LobbyActivity.class);
            PokerData data = run.service.getPokerData();
            long cash = data.getCashCurrencyBalance(1).getValue();
            RecyclerView list = sitNGoList();
            String register = lobby.getString(R.string.register);
            String unregister = lobby.getString(R.string.unregister);
            assertEquals(register, buttonText(list));

            registerOrUnregister(list);
            run.await("registered", () -> unregister.equals(buttonText(list)) && data.getAnyTournamentSummaries(SIT_N_GO_ID).getImRegistered());
            run.await("the entry fee taken", () -> data.getCashCurrencyBalance(1).getValue() == cash - SIT_N_GO_COST);

            registerOrUnregister(list);
            run.await("unregistered", () -> register.equals(buttonText(list)) && !data.getAnyTournamentSummaries(SIT_N_GO_ID).getImRegistered());
            run.await("the entry fee back", () -> data.getCashCurrencyBalance(1).getValue() == cash);
        } finally {
            run.close();
        }
    }
}
