/*
 * Shows player statistics in a RecyclerView. updateStatistics converts raw PlayerStatistic entries
 * into StatsUIData and gives the list to the adapter. initView attaches that adapter to the
 * recycler view with a linear layout. The binder writes each row's texts and colours the gains
 * green or red and the local player's name yellow.
 */
package com.melsaro.mobilepoker.ui.table.chat.playerstatistics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerStatistic;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class PlayerStatisticsViewController extends StockViewController<Void> {

    /**
     * The factory, binder and adapter are built with the controller, not in initView, so
     * updateStatistics can be called without the view.
     */
    private final ItemHolderFactory itemHolderFactory = new PlayerStatisticsItemFactory();
    /**
     * The lambda casts each holder to the statistics ItemViewHolder and ignores the position.
     */
    private final RecyclerViewBinder<StatsUIData> viewBinder = new RecyclerViewBinder<>((holder, itemData, position) -> onBindViewHolder((PlayerStatisticsItemFactory.ItemViewHolder) holder, itemData));
    private final RecyclerAdapter<StatsUIData> recyclerAdapter = new RecyclerAdapter<>(itemHolderFactory, viewBinder);

    public void updateStatistics(List<PlayerStatistic> statistics, int myPlayerId, CurrencyData currencyData) {
        // Each call rebuilds the whole row list from the given statistics.
        recyclerAdapter.updateList(StatsUIData.create(statistics, currencyData, myPlayerId));
    }

    @Override
    protected void initView() {
        final RecyclerView recyclerView = rootView.findViewById(R.id.player_statistics_recycler_view);
        // A LinearLayoutManager built from a context alone lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void onBindViewHolder(PlayerStatisticsItemFactory.ItemViewHolder holder, StatsUIData itemData) {
        holder.nameTextView.setText(itemData.getName());
        holder.handsPlayedTextView.setText(String.valueOf(itemData.getNbHandsPlayed()));
        holder.gainTextView.setText(itemData.getAverageGain());
        holder.gainPerHandTextView.setText(itemData.getGainPerHand());

        // Both branches set a colour because holders are recycled. Without the else, a reused row
        // would keep the previous player's colour. A zero gain counts as positive and shows green.
        if (itemData.isGainPositive()) {
            holder.gainTextView.setTextColor(resources.getColor(R.color.green));
            holder.gainPerHandTextView.setTextColor(resources.getColor(R.color.green));
        } else {
            holder.gainTextView.setTextColor(resources.getColor(R.color.red));
            holder.gainPerHandTextView.setTextColor(resources.getColor(R.color.red));
        }

        // Only the row whose player id matches myPlayerId is yellow. Every other row is reset to
        // activeText.
        if (itemData.isMe()) {
            holder.nameTextView.setTextColor(resources.getColor(R.color.yellow));
        } else {
            holder.nameTextView.setTextColor(resources.getColor(R.color.activeText));
        }
    }
}
