/*
 * Dialog that lists the rows of a mystery bounty prize table. Callers store the table in the
 * fragment arguments through makeBundle. When the view is created, the recycler gets a vertical
 * linear layout and the adapter. Once the game service connects, the table is read back from the
 * arguments, converted into row models and handed to the adapter, which binds each row through
 * onBind. The adapter is built with the fragment instance, so it already exists when the view is
 * wired and before any data arrives.
 */
package com.melsaro.mobilepoker.ui.dialogs.mistery_bounty;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MysteryBountyPrizeTableData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;

public class MysteryBountyLevelInfoDialog extends StockDialogFragment {

    /**
     * Shared key: makeBundle writes the table under it and onGameServiceConnected reads it back,
     * so both must use the same string.
     */
    private static final String KEY_PRIZE_TABLE_DATA = "Prize_table_list";
    private MysteryBountyPrizeTableData prizeTableData;

    /**
     * The binder lambda casts each holder and data item to the row types before forwarding them to
     * onBind.
     */
    private final RecyclerAdapter<MysteryBountyLevelInfoUIData> adapter = new RecyclerAdapter<>(
            new MisteryBountyLevelInfoItemHolderFactory(),
            new RecyclerViewBinder((holder, data, position) -> onBind(
                    (MisteryBountyLevelInfoItemHolderFactory.ItemViewHolder) holder,
                    (MysteryBountyLevelInfoUIData) data))
    );

    /**
     * The returned bundle is meant to become this dialog's arguments, which is where
     * onGameServiceConnected looks for the table.
     */
    public static Bundle makeBundle(MysteryBountyPrizeTableData prizeTableData) {
        final Bundle bundle = new Bundle();

        bundle.putSerializable(KEY_PRIZE_TABLE_DATA, prizeTableData);

        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder mBuilder, Bundle savedInstanceState) {

        final RecyclerView recyclerView = view.findViewById(R.id.bounty_level_info_recycler);
        final LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The dialog is created with an empty list; rows only appear after onGameServiceConnected
        // supplies them.
        return mBuilder.create();
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_mistery_bounty_level_info_layout;
    }

    @Override
    protected void onGameServiceConnected(final PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Expects the arguments produced by makeBundle to be set on this fragment before the
        // service connects.
        prizeTableData = (MysteryBountyPrizeTableData) getArguments().getSerializable(KEY_PRIZE_TABLE_DATA);
        // create returns null when the table's list is null, so the adapter may receive null
        // rather than an empty list.
        adapter.updateList(() -> MysteryBountyLevelInfoUIData.create(prizeTableData.getPrizeTableList()));
    }

    /**
     * Copies the three display strings of one row model into the matching text views.
     */
    private void onBind(final MisteryBountyLevelInfoItemHolderFactory.ItemViewHolder holder,
                        final MysteryBountyLevelInfoUIData data) {
        holder.numOfPlayers.setText(data.getCount());
        holder.bountyPercent.setText(data.getPercent());
        holder.prize.setText(data.getPrize());
    }
}
