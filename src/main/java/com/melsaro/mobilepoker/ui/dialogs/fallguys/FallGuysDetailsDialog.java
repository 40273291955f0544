/*
 * Lists the levels of one tournament in a RecyclerView once the game service supplies PokerData.
 * The caller passes the tournament id through makeBundle. onGameServiceConnected looks up the
 * tournament, closes the dialog when there is nothing to show, and otherwise hands the converted
 * levels to the adapter. onBind fills each row with the level number, the starting player count,
 * the game variant and the limit title.
 */
package com.melsaro.mobilepoker.ui.dialogs.fallguys;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.FallGuysTournamentItemHolderFactory;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;

public class FallGuysDetailsDialog extends StockDialogFragment {
    private static final String TOURNAMENT_ID_KEY = "Tournament_id_key";
    /**
     * The binder lambda calls back into onBind, which reads this same adapter again to relabel the
     * first row from the second.
     */
    private final RecyclerAdapter<FallGuysLevelUIData> adapter = new RecyclerAdapter<>(new FallGuysTournamentItemHolderFactory(),
            new RecyclerViewBinder<>((holder, item, position) -> onBind((FallGuysTournamentItemHolderFactory.ItemViewHolder) holder, item, position)));

    /**
     * Arguments for a new dialog; onGameServiceConnected reads the id back under the same key.
     */
    public static Bundle makeBundle(int tournamentId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TOURNAMENT_ID_KEY, tournamentId);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.tournament_fall_guys_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.fall_guys_details_dialog;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Bundle.getInt falls back to 0 when the key is absent, so the dialog must be created with
        // the bundle from makeBundle.
        TournamentSummaries tournament = pokerData.getTournamentSummaries(getArguments().getInt(TOURNAMENT_ID_KEY));
        // Closes the dialog when the tournament is unknown, is not of this kind, or has an empty
        // level list, because there would be no rows to show.
        if (tournament == null || !tournament.isFallGuysTournament() || tournament.getFallGuysLevels().isEmpty()) {
            dismiss();
        } else {
            // The list is supplied lazily; FallGuysLevelUIData.create turns each server level into
            // a row item, keeping the server order.
            adapter.updateList(() -> FallGuysLevelUIData.create(tournament.getFallGuysLevels()));
        }
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    private void onBind(FallGuysTournamentItemHolderFactory.ItemViewHolder viewHolder, FallGuysLevelUIData item, int position) {
        String startsWith = String.valueOf(item.getStartWith());
        // With two or more rows, the first row shows the second row's starting count followed by
        // "+". For example, start values 9, 6, 3 give "6+" on row 0. A single row shows its own
        // value.
        if (adapter.getItemCount() >= 2 && position == 0) {
            FallGuysLevelUIData minLevel = adapter.getPrimaryItems().get(1);
            startsWith = minLevel.getStartWith() + "+";
        }
        viewHolder.level.setText(String.valueOf(item.getId()));
        viewHolder.players.setText(startsWith);
        viewHolder.gameType.setText(getResources().getString(item.getVariant().getResId()));
        // The server limit type is mapped through its numeric value to the lobby filter Limit,
        // whose title resource supplies the displayed text.
        String limitType = requireContext().getString(Limit.getByValue(item.getLimitType().getValue()).getTitleResId());
        viewHolder.limitType.setText(limitType);
    }
}
