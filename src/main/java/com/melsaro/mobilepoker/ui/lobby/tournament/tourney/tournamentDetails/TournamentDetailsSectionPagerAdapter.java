/*
 * Builds the list of tabs for a tournament details pager from four boolean flags in the arguments
 * bundle. addTabs looks up all five labels from resources, then appends a PokerTab for each
 * enabled flag in a fixed order: info, structure, payouts, players, tables. Every tab fragment
 * receives the same bundle, so any data those fragments need must travel in it alongside the
 * flags. The players/prizes flag controls two tabs at once.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.info.TournamentDetailsInfoFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.players.TournamentDetailsPlayersFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.prizes.TournamentDetailsPrizesFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure.TournamentDetailsStructureFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTablesFragment;

import java.util.List;

public class TournamentDetailsSectionPagerAdapter extends SectionPagerAdapter {

    /**
     * Each tab has its own id from 0 to 4. Ids do not shift when earlier tabs are skipped: with
     * only the structure and tables flags set, the list holds ids 1 and 4 at positions 0 and 1.
     */
    private static final int INFO_ID = 0;
    private static final int STRUCTURE_ID = 1;
    private static final int PAYOUTS_ID = 2;
    private static final int PLAYERS_ID = 3;
    private static final int TABLES_ID = 4;

    /**
     * Callers set these keys to choose which tabs appear. Bundle.getBoolean yields false for an
     * absent key, so any flag not put into the bundle hides its tab.
     */
    public static final String KEY_SHOULD_HAVE_TOURNAMENT_INFO_TAB = "KEY_SHOULD_HAVE_TOURNAMENT_INFO_TAB";
    public static final String KEY_SHOULD_HAVE_TOURNAMENT_STRUCTURE_TAB = "KEY_SHOULD_HAVE_TOURNAMENT_STRUCTURE_TAB";
    public static final String KEY_SHOULD_HAVE_PLAYER_N_PRIZES_TAB = "KEY_SHOULD_HAVE_PLAYER_N_PRIZES_TAB";
    public static final String KEY_SHOULD_HAVE_TOURNAMENT_TABLES_TAB = "KEY_SHOULD_HAVE_TOURNAMENT_TABLES_TAB";

    public TournamentDetailsSectionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public void addTabs(Context context,
                        List<PokerTab<?>> result,
                        boolean isLandscape,
                        Bundle pokerTabArguments) {
        // Labels are resolved for every tab, including tabs that end up hidden.
        String infoTabLabel = context.getResources().getString(R.string.tournament_details_info_tab_label);
        String playersTabLabel = context.getResources().getString(R.string.lobby_header_number_of_players);
        String tablesTabLabel = context.getResources().getString(R.string.tournament_details_tables_tab_label);
        String structureTabLabel = context.getResources().getString(R.string.tournament_details_structure_tab_label);
        String payoutsTabLabel = context.getResources().getString(R.string.tournament_details_payouts_tabl_label);

        boolean shouldHaveInfoTab = pokerTabArguments.getBoolean(KEY_SHOULD_HAVE_TOURNAMENT_INFO_TAB);
        boolean shouldHaveStructTab = pokerTabArguments.getBoolean(KEY_SHOULD_HAVE_TOURNAMENT_STRUCTURE_TAB);
        boolean shouldHavePlayerNPrizesTab = pokerTabArguments.getBoolean(KEY_SHOULD_HAVE_PLAYER_N_PRIZES_TAB);
        boolean shouldHaveTablesTab = pokerTabArguments.getBoolean(KEY_SHOULD_HAVE_TOURNAMENT_TABLES_TAB);

        // The order of appends sets the tab order. With all four flags set, five tabs result,
        // because the players/prizes flag contributes two.
        if (shouldHaveInfoTab) {
            result.add(new PokerTab<>(infoTabLabel, INFO_ID, 0, true,
                    TournamentDetailsInfoFragment.class, pokerTabArguments));
        }
        if (shouldHaveStructTab) {
            result.add(new PokerTab<>(structureTabLabel, STRUCTURE_ID, 0, true,
                    TournamentDetailsStructureFragment.class, pokerTabArguments));
        }
        // One flag adds two tabs, payouts before players, so these two are shown or hidden
        // together.
        if (shouldHavePlayerNPrizesTab) {
            result.add(new PokerTab<>(payoutsTabLabel, PAYOUTS_ID, 0, true,
                    TournamentDetailsPrizesFragment.class, pokerTabArguments));
            result.add(new PokerTab<>(playersTabLabel, PLAYERS_ID, 0, true,
                    TournamentDetailsPlayersFragment.class, pokerTabArguments));
        }
        if (shouldHaveTablesTab) {
            result.add(new PokerTab<>(tablesTabLabel, TABLES_ID, 0, true,
                    TournamentDetailsTablesFragment.class, pokerTabArguments));
        }
    }
}
