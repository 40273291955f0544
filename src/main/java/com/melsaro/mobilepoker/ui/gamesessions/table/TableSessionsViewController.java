/*
 * Shows table sessions in a RecyclerView and lets the player open the hands of a session. The
 * adapter and its binder are created with the controller. initView attaches them to the layout's
 * list, and updateData swaps in a new list along with the empty and loading messages. Unlike the
 * hand list, binding requests no further pages.
 */
package com.melsaro.mobilepoker.ui.gamesessions.table;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.gamesessions.hand.HandSessionsActivity;
import com.melsaro.mobilepoker.ui.stockUI.LoadingViewController;

import java.util.List;

class TableSessionsViewController extends LoadingViewController<List<TableSessionUIData>> {

    private final IRecyclerViewBinder<TableSessionUIData> viewBinder = new IRecyclerViewBinder<TableSessionUIData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, TableSessionUIData data, int position) {
            // The cast holds because the holder factory only creates TableSessionItemViewHolder
            // for regular items.
            TableSessionsViewController.this.onBind((TableSessionItemViewHolder) holder, data);
        }

        @Override
        public void onEmptyItem(EmptyItemViewHolder holder, EmptyRecyclerData data) {
            TableSessionsViewController.this.onBindEmptyView(holder, data);
        }
    };

    private final RecyclerAdapter<TableSessionUIData> recyclerAdapter = new RecyclerAdapter<>(new TableSessionItemHolderFactory(), viewBinder);

    @Override
    protected void initView() {
        final RecyclerView recyclerView = rootView.findViewById(R.id.activity_table_sessions_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void updateData(List<TableSessionUIData> data) {
        recyclerAdapter.updateList(data, 0, R.string.no_table_sessions_available, R.string.loading_table_sessions);
    }

    /**
     * Row count reported as the offset; the placeholder subclass returns zero instead.
     */
    public int getOffset() {
        return recyclerAdapter.getItemCount();
    }

    private void onBind(TableSessionItemViewHolder viewHolder, TableSessionUIData uiData) {
        viewHolder.tableNameTextView.setText(uiData.tableName);
        // Tapping the details area opens HandSessionsActivity with this session's table name and
        // id; the listener is reset on every bind, so a recycled row opens the session it
        // currently shows.
        viewHolder.tableDetailsView.setOnClickListener(view -> startPokerActivity(HandSessionsActivity.class, HandSessionsActivity.makeBundle(uiData.tableName, uiData.getId())));
        viewHolder.itemStartTextView.setText(uiData.startedAt);
        viewHolder.gameTypeTextView.setText(uiData.gameType);
        viewHolder.numberOfHandsPlayedTextView.setText(uiData.handsPlayed);
        viewHolder.resultTextView.setText(uiData.sessionResult);
        // Losses are red, and break-even or wins are green, e.g. -60 is red and 0 is green.
        if (uiData.resultAmount < 0) {
            viewHolder.resultTextView.setTextColor(resources.getColor(R.color.red));
        } else {
            viewHolder.resultTextView.setTextColor(resources.getColor(R.color.green));
        }
    }

    /**
     * The empty/loading row is drawn by the shared LoadingViewController logic.
     */
    private void onBindEmptyView(EmptyItemViewHolder viewHolder, EmptyRecyclerData data) {
        super.setUpLoadingView(viewHolder, data);
    }
}
