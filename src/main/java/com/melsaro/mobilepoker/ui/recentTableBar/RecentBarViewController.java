/*
 * Shows the player's recent tables in a RecyclerView. Each item shows either its cards or its
 * table name, highlights the active table, and can show a turn badge and an add-on notice.
 * initView has to run before updateData, because updateData scrolls the recyclerView that initView
 * looks up. Tapping an item sends a local switch-table request and, unless the host is already
 * PokerTableActivity, also opens that activity.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.customViews.AutoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecentBarViewController extends StockViewController<List<RecentTableUIData>> {

    /**
     * Set in initView. It changes both the turn-badge rule and whether a tap starts
     * PokerTableActivity.
     */
    private boolean isPokerTableControllerHost;
    private RecyclerView recyclerView;
    private final RecyclerAdapter<RecentTableUIData> recyclerAdapter = new RecyclerAdapter<>(
            new RecentTableHolderFactory(),
            new RecyclerViewBinder<>((holder, data, position) -> {
                // Holders of other types, such as the header or the empty-list placeholder, get no
                // binding.
                if (holder instanceof RecentTableHolderFactory.ItemViewHolder) {
                    onBind((RecentTableHolderFactory.ItemViewHolder) holder, data);
                }
            }));

    @Override
    protected void initView() {
        isPokerTableControllerHost = stockActivity instanceof PokerTableActivity;
        recyclerView = rootView.findViewById(R.id.recent_table_list_recycler_view);
        // A pool size of 0 keeps no spare table-item holders, so table items get fresh holders
        // rather than pooled ones. Disabling the item animator and stable ids goes along with
        // this.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(RecentTableHolderFactory.ITEM_VIEW_TYPE, 0);
        recyclerView.setItemAnimator(null);
        recyclerAdapter.setHasStableIds(false);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void updateData(final List<RecentTableUIData> data) {
        recyclerAdapter.updateList(data);
        // The index is -1 when no table is active.
        recyclerView.scrollToPosition(findActiveTableIndex(data));
        if (screenOrientation.isAnyPortrait()) {
            // Only portrait hides the list when it is empty. In landscape the visibility is left
            // as it was.
            recyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private void onBind(final RecentTableHolderFactory.ItemViewHolder holder, final RecentTableUIData data) {
        int backgroundId = data.isActive() ? R.drawable.top_bar_preview_active : R.drawable.top_bar_preview_inactive;
        // The add-on notice shows only on tables that are not active.
        boolean isAddOnNotification = data.isAddOnActive() && !data.isActive();
        // && binds before || and ?: binds last, so the badge is hidden if the table is active
        // inside PokerTableActivity, if it is not my turn, if the player is sitting out, or if the
        // card list is null. For example, an active table where it is my turn, with cards and no
        // sit-out, shows the badge in the lobby but not in PokerTableActivity.
        boolean isMyTurnNotification = data.isActive() && isPokerTableControllerHost || !data.isMyTurn() || data.isSitOut() || data.getCardDataList() == null ? false : true;

        holder.backgroundImage.setBackground(ResourcesCompat.getDrawable(holder.backgroundImage.getContext().getResources(), backgroundId, null));
        holder.foldOverlay.setVisibility(data.isFold() ? View.VISIBLE : View.INVISIBLE);
        holder.myTurnNotification.setVisibility(isMyTurnNotification ? View.VISIBLE : View.INVISIBLE);
        holder.addOnNotification.setVisibility(isAddOnNotification ? View.VISIBLE : View.INVISIBLE);
        // Each bind wraps the holder's card container in a new AutoScrollRecyclerView with its own
        // adapter. Null card entries are left unbound.
        AutoScrollRecyclerView<CardUIData> autoScrollRecyclerView = new AutoScrollRecyclerView<>(holder.cardContainer,
                new RecyclerAdapter<>(
                        new RecentCardHolderFactory(),
                        new RecyclerViewBinder<>((cardHolder, cardData, position) -> {
                            if (cardData != null) {
                                RecentCardHolderFactory.ItemViewHolder viewHolder = (RecentCardHolderFactory.ItemViewHolder) cardHolder;
                                viewHolder.cardView.setRecentCard(cardData);
                            }
                        }), false, false));

        // Cards replace the table name only when the list is non-null and non-empty.
        if (data.getCardDataList() != null && !data.getCardDataList().isEmpty()) {
            holder.cardContainer.setVisibility(View.VISIBLE);
            holder.tableName.setVisibility(View.GONE);

            autoScrollRecyclerView.updateData(data.getCardDataList());
        } else {
            holder.cardContainer.setVisibility(View.GONE);
            holder.tableName.setVisibility(View.VISIBLE);
            holder.tableName.setText(data.getTableName());

            // The else branch sends an empty list, so cards from a previous bind of this holder do
            // not remain.
            autoScrollRecyclerView.updateData(new ArrayList<>());
        }

        holder.clickView.setOnClickListener(v -> {
            // The listener captures the data from bind time, so a tap switches to the table id
            // that was bound into this holder.
            uiMessageSender.sendLocalMessage(LocalSwitchTableRequest.create(data.getTableId()));
            if (!isPokerTableControllerHost) {
                startPokerActivity(PokerTableActivity.class);
            }
        });
    }

    /**
     * Returns the index of the first non-null active table. Null entries are skipped.
     */
    private int findActiveTableIndex(List<RecentTableUIData> tableDataList) {
        for (int i = 0; i < tableDataList.size(); i++) {
            RecentTableUIData tableUIData = tableDataList.get(i);
            if (tableUIData != null && tableUIData.isActive()) {
                return i;
            }
        }

        return -1;
    }
}
