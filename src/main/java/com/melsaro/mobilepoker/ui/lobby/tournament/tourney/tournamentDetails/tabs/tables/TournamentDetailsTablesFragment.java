/*
 * Shows the running tables of one tournament as an expandable list. When the game service connects
 * it reads the tournament id and table type from the fragment arguments and passes the cached
 * summary into tournamentInfo, which groups players with chips by table and publishes one row per
 * table with its player count and chip range. Tapping a row's arrow inserts that table's players
 * as extra rows directly below it, or removes them again; tapping the row itself opens the table
 * screen. The id stored on connect filters every later tournamentInfo call.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTournamentTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerDataDispatcher;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.players.TournamentPlayerUIData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentDetailsTablesFragment extends StockFragment implements TournamentDetailsCallback {

    /**
     * Tournament id read from the arguments on connect and compared with each incoming summary id,
     * so updates for other tournaments are dropped.
     */
    private int tableId;

    /**
     * One adapter per fragment; the dispatcher sends normal rows to onBindItem and the empty
     * placeholder to onBindEmptyView, and the cast in onData relies on the factory's ITEM case
     * producing ItemViewHolder.
     */
    private final RecyclerAdapter<RecyclerData> recyclerAdapter =
            new RecyclerAdapter<>(
                    new TournamentDetailsTableItemHolderFactory(),
                    new RecyclerViewBinder(new RecyclerDataDispatcher<RecyclerData>() {
                        @Override
                        public void onData(@NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerData data, int position) {
                            TournamentDetailsTablesFragment.this.onBindItem(
                                    (TournamentDetailsTableItemHolderFactory.ItemViewHolder) holder,
                                    data,
                                    position
                            );
                        }

                        @Override
                        public void onEmptyData(@NonNull EmptyItemViewHolder holder, @NonNull EmptyRecyclerData data) {
                            TournamentDetailsTablesFragment.this.onBindEmptyView(holder);
                        }
                    })
            );

    private void updateTableList(List<RecyclerData> tables) {
        recyclerAdapter.updateList(tables);
    }

    /**
     * Inserts or removes player rows directly below the table row at position. With players
     * non-null it inserts at position+1 through position+playerNumber, so players must hold at
     * least playerNumber entries; with null it removes that same range from the end downward so
     * earlier indices don't shift during the loop. Example: a table at position 2 with 3 players
     * gets rows at 3, 4 and 5, and collapsing removes 5, then 4, then 3.
     */
    private void updatePlayerList(List<TournamentPlayerUIData> players, int playerNumber, int position) {
        // Edits go to a copy of the adapter's primary items, not to the adapter's own list.
        List<RecyclerData> list = new ArrayList<>(recyclerAdapter.getPrimaryItems());
        recyclerAdapter.updateList(() -> {
            int longPosition = position + 1;
            int max = position + playerNumber;
            if (players != null) {
                int item = 0;
                while (longPosition <= max) {
                    list.add(longPosition, players.get(item));
                    longPosition++;
                    item++;
                }
            } else {
                while (max >= longPosition) {
                    list.remove(max--);
                }
            }
            return list;
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.tournament_tables_recycler_view);
        setupRecyclerView(recyclerAdapter, recyclerView);

        return view;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.portrait_landscape_tournament_details_tables_layout;
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // The arguments bundle must be set with both parameters; if getArguments() returns null,
        // this line throws NullPointerException.
        tableId = getArguments().getInt(TournamentDetailsActivity.TABLE_ID_PARAM);
        TableType tableType = TableType.getByValue(getArguments().getInt(TournamentDetailsActivity.TABLE_TYPE_PARAM));

        // Only tournament-style types are handled, since only they are cast to
        // TournamentSummaries; any other type leaves the list unchanged.
        if (tableType == TableType.TOURNAMENT || tableType == TableType.SPIN_N_GO || tableType == TableType.SIT_N_GO) {
            // The summary for this id must exist, because its currency is read here before
            // tournamentInfo's own null check runs.
            TournamentSummaries tournamentSummaries = (TournamentSummaries) pokerData.getTableSummariesData(tableType, tableId);
            tournamentInfo(tournamentSummaries,
                    pokerData.getMemberProfile().getId(),
                    pokerData.getCurrencyForId(tournamentSummaries.getCurrency()),
                    pokerData.getSettings().getTournamentBreakMinutes(),
                    pokerData.getSettings().shouldShortenNumbers());
        }
    }

    @Override
    public void tournamentInfo(TournamentSummaries tournamentSummaries, int myPlayerId, CurrencyData currency, int tournamentBreakMinutes, boolean shouldShortenNumbers) {
        // Updates with no summary, no information data or a different tournament id are ignored
        // and leave the current list in place.
        if (tournamentSummaries != null
                && tournamentSummaries.getTournamentInformationData() != null
                && tournamentSummaries.getId() == tableId) {

            // Tables are listed only while the tournament is running, with or without late
            // registration; any other status clears the list.
            if (tournamentSummaries.getStatus2() == TourneyStatus.RUNNING_WITH_LATE_REGISTRATION.getValue()
                    || tournamentSummaries.getStatus2() == TourneyStatus.RUNNING_REGISTRATION_CLOSED.getValue()) {

                List<TournamentInformationData.Player> playerList = tournamentSummaries.getTournamentInformationData().getPlayerDataList();

                Map<Integer, TournamentDetailsTableData> tableMap = new HashMap<>();
                if (playerList != null) {
                    for (TournamentInformationData.Player player : playerList) {
                        // Players with zero chips are skipped, so they count toward no table's
                        // player count or chip range.
                        if (player.getNbChips() == 0) {
                            continue;
                        }
                        final int idTable = player.getIdTable();
                        final TournamentDetailsTableData tableData = tableMap.get(idTable);
                        final int nbChips = player.getNbChips();

                        // For a table already seen, widen the chip range. The else-if is enough
                        // because low never exceeds high, so a value below low cannot also be
                        // above high. Example: chips 500, then 300, then 900 give low 300 and high
                        // 900.
                        if (tableData != null) {
                            if (tableData.getLow() > nbChips) {
                                tableData.setLow(nbChips);
                            } else if (tableData.getHigh() < nbChips) {
                                tableData.setHigh(nbChips);
                            }
                            tableData.addPlayer(player);
                        } else {
                            // The first player seen at a table seeds both low and high with their
                            // chip count.
                            TournamentDetailsTableData recyclerData = new TournamentDetailsTableData(tournamentSummaries);

                            recyclerData.setHigh(nbChips);
                            recyclerData.setLow(nbChips);
                            recyclerData.addPlayer(player);
                            recyclerData.setTableId(idTable);
                            tableMap.put(idTable, recyclerData);
                        }
                    }
                }
                // HashMap values come back in no defined order, so table rows are not sorted by
                // table id.
                updateTableList(new ArrayList<>(tableMap.values()));
            } else {
                updateTableList(new ArrayList<>());
            }
        }
    }

    private void onBindEmptyView(@NonNull EmptyItemViewHolder viewHolder) {
        viewHolder.title.setText(R.string.no_active_tables);
    }

    private void onBindItem(@NonNull TournamentDetailsTableItemHolderFactory.ItemViewHolder viewHolder,
                            @NonNull RecyclerData data,
                            int position) {
        // The background alternates by list position, and inserted player rows count toward that
        // position because they share the adapter's list.
        if (position % 2 == 0) {
            viewHolder.container.setBackgroundColor(getResources().getColor(R.color.two_background_list_first_color));
        } else {
            viewHolder.container.setBackgroundColor(getResources().getColor(R.color.two_background_list_second_color));
        }
        // Holders are recycled between table rows and player rows, so each view's visibility is
        // reset here before the branch below sets it for this row kind.
        viewHolder.numOfPlayers.setVisibility(View.VISIBLE);
        viewHolder.expandIcon.setVisibility(View.VISIBLE);
        viewHolder.listNum.setVisibility(View.VISIBLE);
        viewHolder.high.setVisibility(View.VISIBLE);
        viewHolder.low.setVisibility(View.VISIBLE);
        viewHolder.expandIconContainer.setVisibility(View.VISIBLE);

        viewHolder.expandedViewPlayerName.setVisibility(View.GONE);
        viewHolder.expandedViewPlayerChips.setVisibility(View.GONE);

        if (data instanceof TournamentDetailsTableData) {
            TournamentDetailsTableData tableData = (TournamentDetailsTableData) data;
            viewHolder.container.setOnClickListener(v -> openTournamentTable(tableData));

            // The number shown is the adapter position plus one, so a table that sits below
            // expanded player rows is numbered after those rows.
            viewHolder.listNum.setText(String.valueOf(viewHolder.getAdapterPosition() + 1));
            viewHolder.low.setText(String.valueOf(tableData.getLow()));
            viewHolder.high.setText(String.valueOf(tableData.getHigh()));
            viewHolder.numOfPlayers.setText(String.valueOf(tableData.getPlayersList().size()));

            // Sync the recycled holder's flag and arrow with this table's stored state before any
            // click can toggle it.
            viewHolder.updateExpandIcon(tableData.isExpanded());
            viewHolder.expandIconContainer.setOnClickListener(v -> {
                List<TournamentInformationData.Player> playersList = tableData.getPlayersList();
                // toggle flips the holder's flag first, and true means the row has just expanded,
                // so player rows are built and inserted; the state is also stored on the table
                // data so that a later rebind restores it.
                if (viewHolder.toggle()) {
                    List<TournamentPlayerUIData> tournamentPlayerUIData = TournamentPlayerUIData.create(playersList);
                    updatePlayerList(tournamentPlayerUIData, playersList.size(), viewHolder.getAdapterPosition());
                    tableData.expand();
                } else {
                    // Passing null removes as many rows as expanding inserted, counted again from
                    // the current player list.
                    updatePlayerList(null, playersList.size(), viewHolder.getAdapterPosition());
                    tableData.collapse();
                }
            });
        } else {
            // Any row that is not a table is taken to be a player row, and any other RecyclerData
            // type would fail this cast.
            TournamentPlayerUIData playerData = (TournamentPlayerUIData) data;

            viewHolder.numOfPlayers.setVisibility(View.GONE);
            viewHolder.expandIcon.setVisibility(View.GONE);
            viewHolder.listNum.setVisibility(View.GONE);
            viewHolder.high.setVisibility(View.GONE);
            viewHolder.low.setVisibility(View.GONE);
            viewHolder.expandIconContainer.setVisibility(View.GONE);

            viewHolder.expandedViewPlayerName.setVisibility(View.VISIBLE);
            viewHolder.expandedViewPlayerChips.setVisibility(View.VISIBLE);
            viewHolder.expandedViewPlayerName.setText(playerData.getName());
            viewHolder.expandedViewPlayerChips.setText(String.valueOf(playerData.getNbChips()));
        }
    }

    /**
     * Opens the chosen table in this order: a local open request with the row data, then details
     * and join requests to the server for its table id, then the table screen starts, and finally
     * a local switch to that table is sent.
     */
    private void openTournamentTable(TournamentDetailsTableData tableData) {
        sendLocalMessage(LocalOpenTournamentTableRequest.create(tableData));
        sendMessage(TableDetailsRequest.create(tableData.getTableId()));
        sendMessage(JoinTableRequest.create(tableData.getTableId()));
        getStockActivity().startPokerActivity(PokerActivityCreator.create(getStockActivity(), PokerTableActivity.class));
        sendLocalMessage(LocalSwitchTableRequest.create(tableData.getTableId()));
    }

    private void setupRecyclerView(RecyclerAdapter<RecyclerData> adapter,
                                   @NonNull RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
}
