/*
 * Builds the lobby tab list from boolean flags in a Bundle. Each enabled game kind adds one
 * PokerTab with a label, its TableType value as id, an icon, the title-visibility flag, a fragment
 * class and, for all but Play Now, fragment arguments. Tabs are added in a fixed order: Play Now,
 * ring, Sit & Go, Spin & Go, tournament. Bundle.getBoolean returns false for a missing key, so a
 * flag that was never put hides its tab.
 */
package com.melsaro.mobilepoker.ui.lobby.standard;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowGameFragment;
import com.melsaro.mobilepoker.ui.lobby.ring.RingGameFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class LobbySectionPagerAdapter  extends SectionPagerAdapter {

    /**
     * These key strings are written by LobbyActivity.getSectionPagerAdapterBundle, and each value
     * equals its constant's name.
     */
    public static final String KEY_SHOULD_SHOW_LOBBY_TAB_TITLE_PORTRAIT = "KEY_SHOULD_SHOW_LOBBY_TAB_TITLE_PORTRAIT";
    public static final String KEY_SHOULD_SHOW_LOBBY_TAB_TITLE_LANDSCAPE = "KEY_SHOULD_SHOW_LOBBY_TAB_TITLE_LANDSCAPE";
    public static final String KEY_SHOULD_HAVE_PLAY_NOW = "KEY_SHOULD_HAVE_PLAY_NOW";
    public static final String KEY_SHOULD_HAVE_RING = "KEY_SHOULD_HAVE_RING";
    public static final String KEY_IS_SIMPLE_RING = "KEY_IS_SIMPLE_RING";
    public static final String KEY_SHOULD_HAVE_SITNGO = "KEY_SHOULD_HAVE_SITNGO";
    public static final String KEY_SHOULD_HAVE_SPINNGO = "KEY_SHOULD_HAVE_SPINNGO";
    public static final String KEY_SHOULD_HAVE_TOURNAMENT = "KEY_SHOULD_HAVE_TOURNAMENT";

    public LobbySectionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    protected void addTabs(Context context, List<PokerTab<?>> tabsList, boolean isLandscape, Bundle bundle) {
        String playNowTabLabel = context.getResources().getString(R.string.play_now_game_tab_label);
        String ringTabLabel = context.getResources().getString(R.string.ring_game_tab_label);
        String privateGameTabLabel = context.getResources().getString(R.string.private_game_tab_label);
        String sitNGoTabLabel = context.getResources().getString(R.string.sit_n_go_tab_label);
        String spinNGoTabLabel = context.getResources().getString(R.string.spin_n_go_tab_label);
        String tournamentTabLabel = context.getResources().getString(R.string.tourney_tab_label);

        boolean shouldShowLobbyTabTitle;
        boolean shouldShowLobbyTabTitlePortrait = bundle.getBoolean(KEY_SHOULD_SHOW_LOBBY_TAB_TITLE_PORTRAIT);
        boolean shouldShowLobbyTabTitleLandscape = bundle.getBoolean(KEY_SHOULD_SHOW_LOBBY_TAB_TITLE_LANDSCAPE);
        // Titles show only when the flag for the current orientation is set. For example, portrait
        // true and landscape false gives titles in portrait and none in landscape.
        if ((shouldShowLobbyTabTitlePortrait && !isLandscape) || (shouldShowLobbyTabTitleLandscape && isLandscape))
            shouldShowLobbyTabTitle = true;
        else
            shouldShowLobbyTabTitle = false;

        // Any flag that is absent from the bundle reads as false, so that tab is left out.
        boolean shouldHavePlayNow = bundle.getBoolean(KEY_SHOULD_HAVE_PLAY_NOW);
        boolean shouldHaveRing = bundle.getBoolean(KEY_SHOULD_HAVE_RING);
        boolean isSimpleRing = bundle.getBoolean(KEY_IS_SIMPLE_RING);
        boolean shouldHaveSitNGo = bundle.getBoolean(KEY_SHOULD_HAVE_SITNGO);
        boolean shouldHaveSpinNGo = bundle.getBoolean(KEY_SHOULD_HAVE_SPINNGO);
        boolean shouldHaveTournament = bundle.getBoolean(KEY_SHOULD_HAVE_TOURNAMENT);

        // The tab id is the TableType value, which LobbyActivity maps back through getPageId and
        // TableType.getByValue.
        if (shouldHavePlayNow)
            tabsList.add(new PokerTab<>(playNowTabLabel, TableType.PLAY_NOW.getValue(), R.drawable.tab_icon_play_now, shouldShowLobbyTabTitle, PlayNowGameFragment.class));
        if (shouldHaveRing) {
            // The ring tab takes the private-game label when a Play Now tab exists, and the plain
            // ring label otherwise.
            String title = shouldHavePlayNow ? privateGameTabLabel : ringTabLabel;
            Class<RingGameFragment> ringGameFragment = RingGameFragment.class;
            // The simple-ring flag from settings is passed to the ring fragment together with a
            // fixed true.
            Bundle ringBundle = RingGameFragment.makeBundle(isSimpleRing, true);
            tabsList.add(new PokerTab<>(title, TableType.RING.getValue(), R.drawable.tab_icon_ring, shouldShowLobbyTabTitle, ringGameFragment, ringBundle));
        }
        // Sit & Go, Spin & Go and tournament all use TournamentFragment, and only the TableType
        // put in its bundle sets them apart.
        if (shouldHaveSitNGo)
            tabsList.add(new PokerTab<>(sitNGoTabLabel, TableType.SIT_N_GO.getValue(), R.drawable.tab_icon_sng, shouldShowLobbyTabTitle, TournamentFragment.class, TournamentFragment.makeBundle(TableType.SIT_N_GO)));
        if (shouldHaveSpinNGo)
            tabsList.add(new PokerTab<>(spinNGoTabLabel, TableType.SPIN_N_GO.getValue(), R.drawable.tab_icon_spin, shouldShowLobbyTabTitle, TournamentFragment.class, TournamentFragment.makeBundle(TableType.SPIN_N_GO)));
        if (shouldHaveTournament)
            tabsList.add(new PokerTab<>(tournamentTabLabel, TableType.TOURNAMENT.getValue(), R.drawable.tab_icon_tournament, shouldShowLobbyTabTitle, TournamentFragment.class, TournamentFragment.makeBundle(TableType.TOURNAMENT)));
    }
}
