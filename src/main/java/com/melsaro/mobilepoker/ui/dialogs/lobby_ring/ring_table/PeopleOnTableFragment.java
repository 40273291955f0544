/*
 * Shows the players seated at a ring table as a numbered list, one row per entry with a name and a
 * chip amount. Names and funds come in two ways: as fragment arguments packed by makeBundle and
 * read in onCreateView, or later through onPlayerListChanged. Both routes go through update, which
 * hands the adapter a supplier that pairs the two lists into PersonOnTableUIData items. The
 * adapter's binder calls this class's onBind, which fills the holders made by
 * PeopleOnTableItemHolderFactory.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_ring.ring_table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.controlers.RingDetailDialogCallback;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment class used to show all the player on table in RinTableDetails Dialog
 */
public class PeopleOnTableFragment extends StockFragment implements RingDetailDialogCallback
{
    /**
     * The argument keys are built from the class name; makeBundle writes them and onCreateView
     * reads them, so the two must stay in step.
     */
    private static final String TAG = PeopleOnTableFragment.class.getSimpleName();
    private static final String ARGUMENT_PLAYER_NAMES = TAG + "_player_names";
    private static final String ARGUMENT_PLAYER_FUNDS = TAG + "_player_funds";

    /**
     * Built with the fragment, so it already exists when onCreateView attaches it to the recycler;
     * the lambda casts each holder and item to this screen's types and forwards them to onBind.
     */
    private final RecyclerAdapter<PersonOnTableUIData> recyclerAdapter =
            new RecyclerAdapter<>(new PeopleOnTableItemHolderFactory(), new RecyclerViewBinder((holder, data, position) ->
                    onBind((PeopleOnTableItemHolderFactory.ItemViewHolder)holder, (PersonOnTableUIData) data, position)));

    /**
     * Create fragment argument bundle
     * @param playerNames List of player names
     * @param playerFunds List of funds for each player
     * @return Bundle with argument information
     */
    public static Bundle makeBundle(ArrayList<String> playerNames, ArrayList<String> playerFunds)
    {
        Bundle result = new Bundle();

        result.putStringArrayList(ARGUMENT_PLAYER_NAMES, playerNames);
        result.putStringArrayList(ARGUMENT_PLAYER_FUNDS, playerFunds);

        return result;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation)
    {
        return R.layout.fragment_people_on_table_layout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        final View result = super.onCreateView(inflater, container, savedInstanceState);

        setupRecyclerView(result.findViewById(R.id.people_on_table_recycler_view),
                recyclerAdapter);

        // Shows the player list passed through makeBundle; it runs after setupRecyclerView, so the
        // adapter is already attached to the recycler.
        update(getArguments().getStringArrayList(ARGUMENT_PLAYER_NAMES),
                getArguments().getStringArrayList(ARGUMENT_PLAYER_FUNDS));

        return result;
    }

    /**
     * Update player list
     * @param playerNames List of player names
     * @param playerFunds List of funds per player
     */
    public void update(ArrayList<String> playerNames, ArrayList<String> playerFunds)
    {
        // The lists are matched by index: PersonOnTableUIData.create loops over the name list and
        // reads the funds entry at the same index, so the funds list must hold at least as many
        // entries as the names.
        recyclerAdapter.updateList(() ->  PersonOnTableUIData.create(playerNames, playerFunds));
    }

    private void setupRecyclerView(@NonNull RecyclerView recyclerView, @NonNull RecyclerAdapter<PersonOnTableUIData> recyclerAdapter)
    {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager, so the rows get horizontal separators.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void onBind(@NonNull PeopleOnTableItemHolderFactory.ItemViewHolder itemVH, PersonOnTableUIData data, int position)
    {
        // Row numbers start at 1: position 0 shows "1." and position 4 shows "5."; the number is
        // set even when the item is null.
        itemVH.personNumber.setText(String.format(Locale.getDefault(), "%d.", position + 1));

        if(data != null)
        {
            itemVH.personName.setText(data.getName());
            itemVH.personCashOnTable.setText(data.getMoney());
        }
    }

    @Override
    public void onPlayerListChanged(ArrayList<String> playerNames, ArrayList<String> playerFunds)
    {
        // Called through RingDetailDialogCallback when the table's players change, and redraws the
        // list the same way the initial arguments do.
        update(playerNames, playerFunds);
    }
}
