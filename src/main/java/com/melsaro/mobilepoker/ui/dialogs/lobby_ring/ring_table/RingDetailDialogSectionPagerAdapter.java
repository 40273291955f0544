/*
 * Builds the tabs of the ring table details dialog from a single bundle: a people tab every time,
 * and a details tab only when the bundle's flag asks for it. makeBundle packs the player names,
 * funds, the flag and the table id under this class's keys. addTabs unpacks them and repacks each
 * tab's data with that fragment's own makeBundle, so each fragment reads only its own keys.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_ring.ring_table;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The section pager adapter which is used by RingTableDetailsDialog
 */
public class RingDetailDialogSectionPagerAdapter extends SectionPagerAdapter
{
    private static final String TAG = RingDetailDialogSectionPagerAdapter.class.getSimpleName();

    private static final String ARGUMENT_PLAYER_NAMES = TAG + "_player_names";
    private static final String ARGUMENT_PLAYER_FUNDS = TAG + "_player_funds";
    private static final String KEY_SHOULD_SHOW_DETAILS = "KEY_SHOULD_SHOW_DETAILS";
    private static final String KEY_TABLE_ID = TAG + "_table_id";

    /**
     * These are the ids of the two tabs. The people tab is added first, so when the details tab is
     * hidden the pager has only id 0.
     */
    private static final int PEOPLE_ID = 0;
    private static final int DETAILS_ID = 1;

    /**
     * Create bundle for this section pager adapter with given parameters
     * @param playerNames Player name
     * @param playerFunds Player funds
     * @param shouldShowDetails Show details ?
     * @param tableId Id of table
     * @return Bundle matching parameters
     */
    public static Bundle makeBundle(ArrayList<String> playerNames,
                                    ArrayList<String> playerFunds,
                                    boolean shouldShowDetails,
                                    int tableId)
    {
        final Bundle result = new Bundle();

        result.putStringArrayList(ARGUMENT_PLAYER_NAMES, playerNames);
        result.putStringArrayList(ARGUMENT_PLAYER_FUNDS, playerFunds);
        result.putBoolean(KEY_SHOULD_SHOW_DETAILS, shouldShowDetails);
        result.putInt(KEY_TABLE_ID, tableId);

        return result;
    }

    public RingDetailDialogSectionPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle)
    {
        super(fragmentManager, lifecycle);
    }

    @Override
    protected void addTabs(Context context, List<PokerTab<?>> tabs, boolean landscape, Bundle sectionPagerAdapterBundle)
    {
        // A missing key gives null for a list, 0 for the table id and false for the flag, and a
        // false flag hides the details tab.
        final ArrayList<String> playerNames = sectionPagerAdapterBundle.getStringArrayList(ARGUMENT_PLAYER_NAMES);
        final ArrayList<String> playerFunds = sectionPagerAdapterBundle.getStringArrayList(ARGUMENT_PLAYER_FUNDS);
        final int tableId = sectionPagerAdapterBundle.getInt(KEY_TABLE_ID);
        final boolean shouldShowDetails = sectionPagerAdapterBundle.getBoolean(KEY_SHOULD_SHOW_DETAILS);

        // Each tab gets an empty title string and an icon resource; the names and funds pass
        // straight through to PeopleOnTableFragment.
        tabs.add(new PokerTab<>("", PEOPLE_ID, R.drawable.groups, false,
                PeopleOnTableFragment.class, PeopleOnTableFragment.makeBundle(playerNames, playerFunds)));

        // Only the details tab needs the table id; TableDetailsFragment uses it to look up the
        // ring summary descriptions.
        if(shouldShowDetails)
        {
            tabs.add(new PokerTab<>("", DETAILS_ID, R.drawable.outline_info, false,
                    TableDetailsFragment.class, TableDetailsFragment.makeBundle(tableId)));
        }
    }
}
