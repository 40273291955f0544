/*
 * Dialog that shows a mixed ring table's name, player and waiting counts, rotation interval and
 * list of game variants, with optional Take Seat and Cancel buttons. The table id and the button
 * flag arrive through the argument bundle built by makeBundle. onDialogViewCreated wires the
 * views. When the game service connects, the dialog reads the table's summary from PokerData. If
 * that summary already holds mix details, they are shown at once. Otherwise the dialog asks the
 * server for them and shows a loader until onMixTableDetails delivers them.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_ring.mix_table;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.MixTableDetailsRequest;
import com.melsaro.mobilepoker.core.controlers.MixTableDetailsCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class MixTableDetailsDialog extends StockDialogFragment implements MixTableDetailsCallback {

    /**
     * Bundle keys shared by makeBundle and the getArguments reads in onDialogViewCreated and
     * onGameServiceConnected.
     */
    private static final String TABLE_ID = "table_id";
    private static final String SHOW_BUTTONS = "show_buttons";

    /**
     * The binder casts every holder it receives to ItemViewHolder and passes it to bindItem along
     * with the row position.
     */
    private final RecyclerAdapter<MixTableGameVariantUIData> listRecyclerAdapter = new RecyclerAdapter<>(
            new MixTableVariantItemHolderFactory(), new RecyclerViewBinder<>((viewHolder, data, position) -> {
        MixTableVariantItemHolderFactory.ItemViewHolder holder = (MixTableVariantItemHolderFactory.ItemViewHolder) viewHolder;
        bindItem(holder, data, position);
    }), true, false);

    private PokerTextView tableNameTextView;
    private PokerTextView numOfPlayersTextView;
    private PokerTextView rotateEveryTextView;
    private ProgressBar loaderProgressBar;

    /**
     * The returned bundle must be set as this fragment's arguments, because both lifecycle methods
     * read the table id from getArguments.
     */
    public static Bundle makeBundle(final int tableId, final boolean showButtons) {
        final Bundle args = new Bundle();
        args.putInt(TABLE_ID, tableId);
        args.putBoolean(SHOW_BUTTONS, showButtons);
        return args;
    }

    /**
     * The variant label starts with the row position and gains ", DB" for double-board games. For
     * example, position 2 with variant text "Razz" on a double board gives "2. Razz, DB". An ante
     * or bring-in of zero or less shows a dash instead of a currency amount.
     */
    private void bindItem(MixTableVariantItemHolderFactory.ItemViewHolder holder, MixTableGameVariantUIData data, int position) {
        String variant = getContext().getString(data.getVariant().getResId());
        holder.variantTextView.setText(position + ". " + variant + (data.isDoubleBoard() ? ", DB" : ""));
        holder.limitTextView.setText(getContext().getString(data.getLimit().getTitleResId()));
        if (data.getAnte() > 0) {
            holder.anteTextView.setText(data.getUserFriendlyValue(data.getAnte()));
        } else {
            holder.anteTextView.setText("-");
        }
        if (data.getBringIn() > 0) {
            holder.bringInTextView.setText(data.getUserFriendlyValue(data.getBringIn()));
        } else {
            holder.bringInTextView.setText("-");
        }
        holder.blindsTextView.setText(data.getStakeTitle());
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_mix_table_details_layout;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {

        final int tableId = getArguments().getInt(TABLE_ID);
        // If the button flag is missing from the arguments, it defaults to true, so both buttons
        // are shown.
        boolean showButtons = getArguments().getBoolean(SHOW_BUTTONS, true);

        RecyclerView recyclerView = view.findViewById(R.id.variantsRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The divider follows the layout manager's orientation, which is vertical by default.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        recyclerView.setAdapter(listRecyclerAdapter);

        tableNameTextView = view.findViewById(R.id.tableNameTextView);
        numOfPlayersTextView = view.findViewById(R.id.numOfPlayersTextView);
        rotateEveryTextView = view.findViewById(R.id.rotateEveryTextView);
        loaderProgressBar = view.findViewById(R.id.loaderProgressBar);

        View cancelButton = view.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(v -> dismiss());

        View takeSeatButton = view.findViewById(R.id.takeSeatButton);
        // One flag controls both buttons. GONE hides them and also removes the space they would
        // take up.
        takeSeatButton.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        // Take Seat sends a local join request for the ring table and then closes the dialog.
        takeSeatButton.setOnClickListener(v -> {
            openTable(tableId);
            dismiss();
        });
        return builder.create();
    }

    private void openTable(int tableId) {
        sendLocalMessage(LocalJoinTableRequest.create(tableId, TableType.RING));
    }

    /**
     * This writes to the text views and progress bar assigned in onDialogViewCreated, so it relies
     * on those views already existing.
     */
    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        final int tableId = getArguments().getInt(TABLE_ID);

        RingSummariesData ringSummariesData = pokerData.getRingSummaries(tableId);
        // With no summary for this table id there is nothing to show, so the dialog closes at once
        // instead of showing empty fields.
        if (ringSummariesData == null) {
            dismiss();
            return;
        }

        // The currency looked up here is used only when cached details exist. When details come
        // from the server, the currency arrives through the callback instead.
        CurrencyData currencyData = pokerData.getCurrencyForId(ringSummariesData.getCurrency());

        updateTableDataUI(ringSummariesData);

        // When the cached summary has no mix details, the dialog requests them and shows the
        // loader. The reply is expected through onMixTableDetails, this class's
        // MixTableDetailsCallback method.
        if (ringSummariesData.getMixTableDetailsData() == null) {
            sendMessage(MixTableDetailsRequest.create(tableId));
            displayLoader(true);
        } else {
            onMixTableDetails(ringSummariesData.getMixTableDetailsData(), currencyData);
        }
    }

    private void displayLoader(boolean display) {
        loaderProgressBar.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMixTableDetails(MixTableDetailsData data, CurrencyData currencyData) {
        // A null payload returns early, so the loader keeps showing and the list stays unchanged.
        if (data == null) {
            return;
        }

        displayLoader(false);

        rotateEveryTextView.setText(getString(R.string.rotate_every_with_placeholder, data.getRotateEvery()));

        // The adapter gets a lambda that builds the rows. create numbers rows from 0 and returns
        // null if the table list is null.
        listRecyclerAdapter.updateList(() ->
                MixTableGameVariantUIData.create(data.getTables(), currencyData));
    }

    /**
     * Variant updates have no effect on this dialog.
     */
    @Override
    public void mixTableVariantUpdated(TableData tableData) {

    }

    private void updateTableDataUI(RingSummariesData ringSummariesData) {
        tableNameTextView.setText(ringSummariesData.getName());

        // For example, 5 of 9 seats taken with 2 waiting gives the players text, then " • ", then
        // the waiting text. With 0 waiting, only the players text is shown, even though the
        // waiting string is still built.
        String playersFormat = getString(R.string.players_with_placeholder,
                ringSummariesData.getPlayerCount(), ringSummariesData.getMaxPlayers());

        String waitingFormat = getString(R.string.players_waiting_with_placeholder,
                ringSummariesData.getWaitingList());

        StringBuilder builder = new StringBuilder(playersFormat);
        if (ringSummariesData.getWaitingList() > 0) {
            builder.append(" • ").append(waitingFormat);
        }

        numOfPlayersTextView.setText(builder);
    }
}
