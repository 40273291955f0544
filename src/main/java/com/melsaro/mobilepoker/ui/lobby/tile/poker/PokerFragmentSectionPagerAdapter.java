/*
 * Builds the pages of the poker lobby pager from boolean flags in a Bundle: ring games, sit-n-go,
 * spin-n-go and tournaments, in that order, each added only when its flag is true. PokerFragment
 * fills the bundle under the public keys below. A missing key reads as false, so its page is left
 * out. The three tournament-style pages share TournamentFragment and differ only by the TableType
 * in their bundle.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.poker;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.ring.RingGameFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

public class PokerFragmentSectionPagerAdapter extends SectionPagerAdapter {

    /**
     * These keys are shared with PokerFragment.getSectionPagerAdapterBundle, so both sides must
     * use these constants.
     */
    public static final String KEY_SHOULD_HAVE_RING = "KEY_SHOULD_HAVE_RING";
    public static final String KEY_SHOULD_HAVE_SITNGO = "KEY_SHOULD_HAVE_SITNGO";
    public static final String KEY_SHOULD_HAVE_SPINNGO = "KEY_SHOULD_HAVE_SPINNGO";
    public static final String KEY_SHOULD_HAVE_TOURNAMENT = "KEY_SHOULD_HAVE_TOURNAMENT";
    public static final String KEY_IS_SIMPLE_RING = "KEY_IS_SIMPLE_RING";

    public PokerFragmentSectionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    protected void addTabs(Context context, List<PokerTab<?>> tabs, boolean isLandscape, Bundle bundle) {
        boolean shouldHaveRing = bundle.getBoolean(KEY_SHOULD_HAVE_RING);
        boolean shouldHaveSitNGo = bundle.getBoolean(KEY_SHOULD_HAVE_SITNGO);
        boolean shouldHaveSpinNGo = bundle.getBoolean(KEY_SHOULD_HAVE_SPINNGO);
        boolean shouldHaveTournament = bundle.getBoolean(KEY_SHOULD_HAVE_TOURNAMENT);
        boolean isSimpleRing = bundle.getBoolean(KEY_IS_SIMPLE_RING);

        if (shouldHaveRing) {
            tabs.add(new PokerTab(context.getResources().getString(R.string.ring_game_tab_label),
                    TableType.RING.getValue(), RingGameFragment.class,
                    RingGameFragment.makeBundle(isSimpleRing, false)));
        }

        if (shouldHaveSitNGo) {
            tabs.add(new PokerTab(context.getResources().getString(R.string.sit_n_go_tab_label),
                    TableType.SIT_N_GO.getValue(), TournamentFragment.class,
                    TournamentFragment.makeBundle(TableType.SIT_N_GO)));
        }

        if (shouldHaveSpinNGo) {
            tabs.add(new PokerTab(context.getResources().getString(R.string.spin_n_go_tab_label),
                    TableType.SPIN_N_GO.getValue(), TournamentFragment.class,
                    TournamentFragment.makeBundle(TableType.SPIN_N_GO)));
        }

        if (shouldHaveTournament) {
            tabs.add(new PokerTab(context.getResources().getString(R.string.tournaments_tab_label),
                    TableType.TOURNAMENT.getValue(), TournamentFragment.class,
                    TournamentFragment.makeBundle(TableType.TOURNAMENT)));
        }

    }

}
